// Stand-in for androidx.fragment's Fragment under its shrunk name x_2: attach state, its view and the calls the app makes.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class x_2 extends Fragment {
    /**
     * The manager it is added to (mFragmentManager).
     */
    public p0_2 D;
    /**
     * Its unique id (mWho).
     */
    public final String who = mWho;
    public String tag;
    public int containerId;
    public boolean hidden;
    /**
     * Its view (mView, shrunk Q).
     */
    public View Q;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * getParentFragmentManager: the manager it is added to.
     */
    public p0_2 B() {
        if (D == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return D;
    }

    /**
     * requireActivity.
     */
    public Activity d0() {
        if (D == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return D.activity;
    }

    /**
     * requireContext.
     */
    public Context e0() {
        if (D == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return D.activity;
    }

    /**
     * onActivityResult: a hook for subclasses.
     */
    public void L(int requestCode, int resultCode, Intent data) {
    }
}
