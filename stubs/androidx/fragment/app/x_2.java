// Stand-in for androidx.fragment.app.Fragment (fragment): D is the manager it was added to.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class x_2 {

    public final String who = UUID.randomUUID().toString();
    public String tag;
    public p0_2 D;

    /**
     * The manager this fragment was added to.
     */
    public p0_2 B() {
        if (D == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return D;
    }

    public Context e0() {
        Context context = D == null || D.u == null ? null : D.u.m;
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /**
     * A result for a request this fragment made.
     */
    public void L(int requestCode, int resultCode, Intent data) {
    }
}
