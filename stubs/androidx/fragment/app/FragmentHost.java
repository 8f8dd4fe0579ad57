// Stand-in for androidx.fragment.app.FragmentHostCallback (fragment): m is the host activity.
package androidx.fragment.app;

import delegate.HostActivity;

public class FragmentHost {

    public final HostActivity m;

    public FragmentHost(HostActivity m) {
        this.m = m;
    }
}
