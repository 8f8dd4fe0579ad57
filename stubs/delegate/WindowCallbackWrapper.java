// Stand-in for appcompat's AppCompatDelegateImpl action mode state.
package delegate;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import actionmode.ActionModeBase;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * A window's action mode state: the mode, its bar view (in a popup or in the content), the bar's
 * fade and the content view that takes the insets.
 */
public class WindowCallbackWrapper {

    public final Window window;
    public final ViewGroup subDecor;
    public ActionModeBase actionMode;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnimation;

    public WindowCallbackWrapper(Window window, ViewGroup subDecor) {
        this.window = window;
        this.subDecor = subDecor;
    }

    /**
     * Called once an action mode has ended; subclasses react to it.
     */
    public void onActionModeDestroyed() {
    }
}
