// Stand-in for androidx.fragment's FragmentManager.LaunchedFragmentInfo (shrunk l0_2): a launch waiting for its result.
package androidx.fragment.app;

public class l0_2 {

    // the launching fragment's who
    public final String i;
    public final int m;

    public l0_2(String who, int requestCode) {
        this.i = who;
        this.m = requestCode;
    }
}
