// Stand-in for androidx.fragment.app.FragmentHostCallback (fragment): mActivity is the host activity.
package androidx.fragment.app;

public class FragmentHostCallback {

    public final FragmentActivity mActivity;

    public FragmentHostCallback(FragmentActivity activity) {
        this.mActivity = activity;
    }
}
