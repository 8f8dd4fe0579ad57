// Stand-in for androidx core's ViewPropertyAnimatorCompat.
package viewcompat;

import android.animation.Animator;
import android.view.View;

/**
 * Animates one view's properties through its ViewPropertyAnimator.
 */
public class ViewAnimator {

    public final View view;

    public ViewAnimator(View view) {
        this.view = view;
    }

    public ViewAnimator alpha(float value) {
        view.animate().alpha(value);
        return this;
    }

    public void cancel() {
        view.animate().cancel();
    }

    public ViewAnimator setListener(Animator.AnimatorListener listener) {
        view.animate().setListener(listener);
        return this;
    }
}
