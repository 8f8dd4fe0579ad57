// Stand-in for the media player's bandwidth meter network listener (shrunk r2.f_2): a is the meter.
package r2;

public class f_2 {
    public final g_2 a;

    public f_2(g_2 meter) {
        this.a = meter;
    }
}
