// Stand-in for androidx core's ViewCompat.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {

    // One animator per view, kept only while the view lives.
    public static WeakHashMap<View, ViewPropertyAnimatorCompat> sViewPropertyAnimatorMap = new WeakHashMap<>();

    public static ViewPropertyAnimatorCompat animate(View view) {
        return sViewPropertyAnimatorMap.computeIfAbsent(view, ViewPropertyAnimatorCompat::new);
    }

    /**
     * Lets the view itself take the insets, without its children.
     */
    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(view.onApplyWindowInsets(insets.impl));
    }

    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(view.dispatchApplyWindowInsets(insets.impl));
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).impl);
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
