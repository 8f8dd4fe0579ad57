// Stand-in for androidx.fragment's BackStackRecord: a transaction's operations for its manager.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    public final FragmentManager mManager;
    public final ArrayList<FragmentTransaction.Op> mOps = new ArrayList<>();
    public int mTransition;
    public boolean mAddToBackStack;
    public boolean mAllowAddToBackStack = true;
    public boolean mReorderingAllowed;

    public BackStackRecord(FragmentManager manager) {
        this.mManager = manager;
    }

    /**
     * The fragment goes into the container under the tag.
     */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        fragment.mTag = tag;
        fragment.mContainerId = containerViewId;
        addOp(new FragmentTransaction.Op(opcmd, fragment));
    }

    public void hide(Fragment fragment) {
        addOp(new FragmentTransaction.Op(4, fragment));
    }

    public void addOp(FragmentTransaction.Op op) {
        mOps.add(op);
    }
}
