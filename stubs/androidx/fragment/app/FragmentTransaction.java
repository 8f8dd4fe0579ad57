// Stand-in for androidx.fragment's FragmentTransaction, for its Op: 1 add, 4 hide, 5 show, 8 primary.
package androidx.fragment.app;

public class FragmentTransaction {

    public static class Op {
        public final int mCmd;
        public final Fragment mFragment;

        public Op(int cmd, Fragment fragment) {
            this.mCmd = cmd;
            this.mFragment = fragment;
        }
    }
}
