// Stand-in for androidx.fragment's FragmentStore: a manager's fragments, kept by who.
package androidx.fragment.app;

import java.util.LinkedHashMap;

public class FragmentStore {

    public final LinkedHashMap<String, x_2> active = new LinkedHashMap<>();

    /**
     * findFragmentByWho: this store's fragment with that who, else one in their child managers.
     */
    public x_2 r(String who) {
        for (x_2 fragment : active.values()) {
            if (fragment.who.equals(who)) {
                return fragment;
            }
            x_2 child = fragment.child == null ? null : fragment.child.c.r(who);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
