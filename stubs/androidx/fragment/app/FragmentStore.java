// Stand-in for androidx.fragment's FragmentStore: the fragments a manager has added, and the active ones by their id.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentStore {
    public final ArrayList<x_2> added = new ArrayList<>();
    public final HashMap<String, Fragment> mActive = new HashMap<>();

    /**
     * findFragmentByWho.
     */
    public x_2 r(String who) {
        for (x_2 fragment : added) {
            if (fragment.who.equals(who)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * The most recently added fragment with the tag.
     */
    public x_2 findByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        return null;
    }

    public Fragment findFragmentByWho(String who) {
        return mActive.get(who);
    }
}
