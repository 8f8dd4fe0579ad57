// Stand-in for androidx.fragment's FragmentStore: the fragments a manager has added, and the active ones by their id.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentStore {
    public final ArrayList<Fragment> added = new ArrayList<>();
    public final HashMap<String, Fragment> mActive = new HashMap<>();

    /**
     * Among the added fragments.
     */
    public Fragment findFragmentByWho(String who) {
        for (Fragment fragment : added) {
            if (fragment.mWho.equals(who)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * The most recently added fragment with the tag.
     */
    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).mTag)) {
                return added.get(i);
            }
        }
        return null;
    }

    public Fragment findActiveFragment(String who) {
        return mActive.get(who);
    }
}
