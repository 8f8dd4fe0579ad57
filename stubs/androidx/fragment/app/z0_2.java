// Stand-in for androidx.fragment's SpecialEffectsController.Operation (shrunk z0_2): final state a for fragment c.
package androidx.fragment.app;

public class z0_2 {
    public final int a;
    public final x_2 c;

    public z0_2(int a, x_2 c) {
        this.a = a;
        this.c = c;
    }
}
