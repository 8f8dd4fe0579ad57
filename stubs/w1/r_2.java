// Stand-in for a shrunk media player task (w1.r_2) on a w1.t_2, chosen by kind; kind 6 closes it.
package w1;

public class r_2 implements Runnable {
    public final t_2 t;
    public final int kind;

    public r_2(t_2 t, int kind) {
        this.t = t;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            t.closed = true;
        }
    }
}
