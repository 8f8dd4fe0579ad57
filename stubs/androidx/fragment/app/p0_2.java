// Stand-in for androidx.fragment's FragmentManager (shrunk p0_2): adds, hides and shows fragment views now.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.WrapperHolder;

import delegate.HostActivity;

import java.util.ArrayDeque;

public class p0_2 {
    public final Activity activity;
    /**
     * Tells the registered lifecycle callbacks (mLifecycleCallbacksDispatcher).
     */
    public final WrapperHolder m = new WrapperHolder(this);
    /**
     * The host (mHost); only a HostActivity hosts it.
     */
    public final FragmentHost u;
    /**
     * The added fragments (mFragmentStore).
     */
    public final FragmentStore c = new FragmentStore();
    /**
     * Fragments that started an activity for a result (mLaunchedFragments, of l0_2): new ones
     * are pushed in front, so the oldest is last.
     */
    public final ArrayDeque D = new ArrayDeque();
    /**
     * The fragment whose child manager this is (mParent).
     */
    public x_2 w;
    /**
     * The primary navigation fragment (mPrimaryNav).
     */
    public x_2 x;

    public p0_2(Activity activity) {
        this.activity = activity;
        this.u = new FragmentHost(activity instanceof HostActivity ? (HostActivity) activity : null);
    }

    /**
     * findFragmentByTag.
     */
    public x_2 D(String tag) {
        return c.findByTag(tag);
    }

    /**
     * execSingleAction: runs the transaction's operations at once.
     */
    public void A(a_2 transaction, boolean allowStateLoss) {
        for (v0_2 op : transaction.ops) {
            x_2 fragment = op.fragment;
            switch (op.cmd) {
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
                    x = fragment;
                    break;
                default:
                    throw new IllegalArgumentException("Unknown cmd: " + op.cmd);
            }
        }
    }

    private void add(x_2 fragment) {
        fragment.D = this;
        c.added.add(fragment);
        View root = w != null ? w.Q : activity.getWindow().getDecorView();
        ViewGroup container = root.findViewById(fragment.containerId);
        fragment.Q = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        if (fragment.Q != null) {
            container.addView(fragment.Q);
        }
    }

    private static void setHidden(x_2 fragment, boolean hidden) {
        fragment.hidden = hidden;
        if (fragment.Q != null) {
            fragment.Q.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
