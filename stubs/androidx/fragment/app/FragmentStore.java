// Stand-in for androidx.fragment's FragmentStore: the active fragments by their id.
package androidx.fragment.app;

import java.util.HashMap;

public class FragmentStore {
    public final HashMap<String, Fragment> mActive = new HashMap<>();

    public Fragment findFragmentByWho(String who) {
        return mActive.get(who);
    }
}
