// Stand-in for appcompat's AppCompatDelegateImpl: closing its window's action menu.
package ui;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class WindowDelegate {

    public final Window window;
    boolean closingActionMenu;

    public WindowDelegate(Window window) {
        this.window = window;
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
}
