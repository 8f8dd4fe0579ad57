// Stand-in for appcompat's AppCompatDelegateImpl: its action mode state and the closing of its window's action menu.
package androidx.appcompat.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.StandaloneActionMode;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewPropertyAnimatorCompat;

import app.core.WrapperHolder;

/**
 * A window's action mode state: the mode, its bar view (in a popup or in the content), the bar's
 * fade and the content view that takes the insets.
 */
public class AppCompatDelegateImpl {

    public final Window window;
    public final ViewGroup subDecor;
    public StandaloneActionMode actionMode;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnimation;
    boolean closingActionMenu;

    public AppCompatDelegateImpl(Window window, ViewGroup subDecor) {
        this.window = window;
        this.subDecor = subDecor;
    }

    public AppCompatDelegateImpl(Window window) {
        this(window, null);
    }

    /**
     * Called once an action mode has ended; subclasses react to it.
     */
    public void onActionModeDestroyed() {
    }

    /**
     * Tells the window callback that the action menu panel closed; a close that this call
     * sets off is not told twice.
     */
    public void checkCloseActionMenu(MenuBuilder menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }

    /**
     * Ends an animation that a WrapperHolder started; kind 2 is the fade-out of the action mode bar
     * (appcompat's listener on that fade).
     */
    public static class AnimationCallback extends AnimatorListenerAdapter {

        public final WrapperHolder holder;
        public final int kind;

        public AnimationCallback(WrapperHolder holder, int kind) {
            this.holder = holder;
            this.kind = kind;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (kind == 2) {
                AppCompatDelegateImpl callback = (AppCompatDelegateImpl) holder.secondary;
                callback.actionModeView.setVisibility(View.GONE);
                if (callback.actionModePopup != null) {
                    callback.actionModePopup.dismiss();
                }
                callback.fadeAnimation.setListener(null);
                callback.fadeAnimation = null;
            }
        }
    }
}
