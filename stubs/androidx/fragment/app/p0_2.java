// Stand-in for androidx.fragment.app.FragmentManager (fragment): m dispatches lifecycle callbacks, w is the parent fragment, x the primary navigation fragment, u the host, c the store, D the launched-for-result queue.
package androidx.fragment.app;

import app.core.WrapperHolder;

import java.util.ArrayDeque;

public class p0_2 {

    public final WrapperHolder m = new WrapperHolder(this);
    public final FragmentStore c = new FragmentStore();
    public final ArrayDeque<Object> D = new ArrayDeque<>();
    public FragmentHost u;
    public x_2 w;
    public x_2 x;

    /**
     * The most recently added fragment with the tag, or null.
     */
    public x_2 D(String tag) {
        for (int i = c.added.size() - 1; i >= 0; i--) {
            x_2 fragment = c.added.get(i);
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }
}
