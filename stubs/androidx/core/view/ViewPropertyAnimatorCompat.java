// Stand-in for androidx core's ViewPropertyAnimatorCompat.
package androidx.core.view;

import android.animation.Animator;
import android.view.View;

/**
 * Animates one view's properties through its ViewPropertyAnimator.
 */
public class ViewPropertyAnimatorCompat {

    /**
     * Held strongly here, unlike androidx, which keeps a weak reference.
     */
    public final View view;

    public ViewPropertyAnimatorCompat(View view) {
        this.view = view;
    }

    public ViewPropertyAnimatorCompat alpha(float value) {
        view.animate().alpha(value);
        return this;
    }

    public void cancel() {
        view.animate().cancel();
    }

    public ViewPropertyAnimatorCompat setListener(Animator.AnimatorListener listener) {
        view.animate().setListener(listener);
        return this;
    }
}
