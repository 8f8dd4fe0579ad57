// Stand-in for androidx core's ViewCompat.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewHelper {

    // One animator per view, kept only while the view lives.
    public static WeakHashMap<View, ViewAnimator> registry = new WeakHashMap<>();

    public static ViewAnimator animate(View view) {
        return registry.computeIfAbsent(view, ViewAnimator::new);
    }

    /**
     * Lets the view itself take the insets, without its children.
     */
    public static InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        return new InsetsCompat(view.onApplyWindowInsets(insets.impl));
    }

    public static InsetsCompat dispatchApplyWindowInsets(View view, InsetsCompat insets) {
        return new InsetsCompat(view.dispatchApplyWindowInsets(insets.impl));
    }

    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.applyWindowInsets(v, new InsetsCompat(insets)).impl);
    }
}
