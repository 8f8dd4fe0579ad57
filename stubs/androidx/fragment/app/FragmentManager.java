// Stand-in for androidx.fragment's FragmentManager: its fragments, the launches awaiting results; adds, hides and shows fragment views now.
package androidx.fragment.app;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.WrapperHolder;

import java.util.ArrayDeque;

public class FragmentManager {
    /**
     * Fragments that started an activity for a result: new ones are pushed in front, so the
     * oldest is last.
     */
    public final ArrayDeque<LaunchedFragmentInfo> mLaunchedFragments = new ArrayDeque<>();
    /**
     * The added fragments.
     */
    public final FragmentStore mFragmentStore = new FragmentStore();
    public final Activity activity;
    /**
     * Tells the registered lifecycle callbacks.
     */
    public final WrapperHolder mLifecycleCallbacksDispatcher = new WrapperHolder(this);
    /**
     * The host; only a FragmentActivity hosts it.
     */
    public final FragmentHostCallback mHost;
    /**
     * The fragment whose child manager this is.
     */
    public Fragment mParent;
    /**
     * The primary navigation fragment.
     */
    public Fragment mPrimaryNav;

    public FragmentManager() {
        this(null);
    }

    public FragmentManager(Activity activity) {
        this.activity = activity;
        this.mHost = new FragmentHostCallback(activity instanceof FragmentActivity ? (FragmentActivity) activity : null);
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public Fragment findFragmentByTag(String tag) {
        return mFragmentStore.findFragmentByTag(tag);
    }

    /**
     * Runs the transaction's operations at once.
     */
    public void execSingleAction(BackStackRecord transaction, boolean allowStateLoss) {
        for (FragmentTransaction.Op op : transaction.mOps) {
            Fragment fragment = op.mFragment;
            switch (op.mCmd) {
                case 1:
                    add(fragment);
                    break;
                case 4:
                    setHidden(fragment, true);
                    break;
                case 5:
                    setHidden(fragment, false);
                    break;
                case 8:
                    mPrimaryNav = fragment;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown cmd: " + op.mCmd);
            }
        }
    }

    private void add(Fragment fragment) {
        fragment.mFragmentManager = this;
        mFragmentStore.added.add(fragment);
        View root = mParent != null ? mParent.mView : activity.getWindow().getDecorView();
        ViewGroup container = root.findViewById(fragment.mContainerId);
        fragment.mView = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        if (fragment.mView != null) {
            container.addView(fragment.mView);
        }
    }

    private static void setHidden(Fragment fragment, boolean hidden) {
        fragment.mHidden = hidden;
        if (fragment.mView != null) {
            fragment.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    public static class LaunchedFragmentInfo {
        public final String mWho;
        public final int mRequestCode;

        public LaunchedFragmentInfo(String who, int requestCode) {
            mWho = who;
            mRequestCode = requestCode;
        }
    }
}
