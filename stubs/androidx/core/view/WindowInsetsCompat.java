// Stand-in for androidx core's WindowInsetsCompat.
package androidx.core.view;

import android.view.WindowInsets;

/**
 * Window insets; the sides are the system window insets.
 */
public class WindowInsetsCompat {

    public final WindowInsets impl;

    /**
     * Public here, whereas androidx keeps this constructor private and wraps through
     * toWindowInsetsCompat.
     */
    public WindowInsetsCompat(WindowInsets impl) {
        this.impl = impl;
    }

    public int getSystemWindowInsetLeft() {
        return impl.getSystemWindowInsetLeft();
    }

    public int getSystemWindowInsetTop() {
        return impl.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetRight() {
        return impl.getSystemWindowInsetRight();
    }

    public int getSystemWindowInsetBottom() {
        return impl.getSystemWindowInsetBottom();
    }

    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat(impl.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
