// Stand-in for androidx.fragment.app.FragmentStore (fragment): the fragments a manager has added.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentStore {

    public final ArrayList<x_2> added = new ArrayList<>();

    /**
     * The fragment with the given who, or null.
     */
    public x_2 r(String who) {
        for (x_2 fragment : added) {
            if (fragment.who.equals(who)) {
                return fragment;
            }
        }
        return null;
    }
}
