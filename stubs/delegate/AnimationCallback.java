// Stand-in for appcompat's AppCompatDelegateImpl listener that ends the action mode bar's fade-out.
package delegate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.core.WrapperHolder;

/**
 * Ends an animation that a WrapperHolder started; kind 2 is the fade-out of the action mode bar.
 */
public class AnimationCallback extends AnimatorListenerAdapter {

    public final WrapperHolder holder;
    public final int kind;

    public AnimationCallback(WrapperHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 2) {
            WindowCallbackWrapper callback = (WindowCallbackWrapper) holder.secondary;
            callback.actionModeView.setVisibility(View.GONE);
            if (callback.actionModePopup != null) {
                callback.actionModePopup.dismiss();
            }
            callback.fadeAnimation.setListener(null);
            callback.fadeAnimation = null;
        }
    }
}
