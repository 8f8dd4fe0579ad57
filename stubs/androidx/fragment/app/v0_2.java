// Stand-in for androidx.fragment's FragmentTransaction.Op (shrunk v0_2): 1 add, 4 hide, 5 show, 8 primary.
package androidx.fragment.app;

public class v0_2 {
    public final int cmd;
    public final x_2 fragment;

    public v0_2(int cmd, x_2 fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
    }
}
