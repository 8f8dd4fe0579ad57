// Stand-in for androidx.fragment's BackStackRecord (shrunk a_2): a transaction's operations for its manager.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    public final p0_2 q;
    public final ArrayList<v0_2> ops = new ArrayList<>();
    /**
     * The transition (mTransition).
     */
    public int f;
    /**
     * mAddToBackStack.
     */
    public boolean g;
    /**
     * mAllowAddToBackStack.
     */
    public boolean h = true;
    /**
     * mReorderingAllowed.
     */
    public boolean p;

    public a_2(p0_2 manager) {
        this.q = manager;
    }

    /**
     * doAddOp: the fragment goes into the container under the tag.
     */
    public void f(int containerViewId, x_2 fragment, String tag, int opcmd) {
        fragment.tag = tag;
        fragment.containerId = containerViewId;
        b(new v0_2(opcmd, fragment));
    }

    /**
     * hide.
     */
    public void h(x_2 fragment) {
        b(new v0_2(4, fragment));
    }

    /**
     * addOp.
     */
    public void b(v0_2 op) {
        ops.add(op);
    }
}
