// Stand-in for androidx.fragment's FragmentManager (shrunk p0_2): the fields and lookups the app's files use.
package androidx.fragment.app;

import java.util.ArrayDeque;

public class p0_2 {

    public final FragmentStore c = new FragmentStore();
    // launches waiting for a result: new ones are pushed in front, so the oldest is last
    public final ArrayDeque<l0_2> D = new ArrayDeque<>();
    // the parent fragment, for a child manager
    public x_2 w;
    // the primary navigation fragment
    public x_2 x;

    /**
     * findFragmentByTag.
     */
    public x_2 D(String tag) {
        for (x_2 fragment : c.active.values()) {
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }
}
