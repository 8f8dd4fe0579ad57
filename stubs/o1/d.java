// Stand-in for a shrunk media player event (o1.d), chosen by kind; kind 0 tells an audio event
// dispatcher's listeners the audio session id.
package o1;

public class d implements Runnable {
    public final Object a;
    public final Object b;
    public final int kind;

    public d(Object a, Object b, int kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((j4.b_2) a).b((Integer) b);
        }
    }
}
