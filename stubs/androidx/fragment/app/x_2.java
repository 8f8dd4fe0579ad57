// Stand-in for androidx.fragment's Fragment (shrunk x_2): the members the app's files use.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class x_2 {

    public final String who = UUID.randomUUID().toString();
    public String tag;
    // the manager this fragment is added to
    public p0_2 D;
    public Context context;
    p0_2 child;

    /**
     * getChildFragmentManager, made on first use.
     */
    public p0_2 B() {
        if (child == null) {
            child = new p0_2();
            child.w = this;
        }
        return child;
    }

    /**
     * requireContext.
     */
    public Context e0() {
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /**
     * onActivityResult: nothing by default; fragments override it.
     */
    public void L(int requestCode, int resultCode, Intent data) {
    }
}
