// Stand-in for the media player's PlayerMessage (shrunk x1.f1_2): target a, type c, payload d.
package x1;

public class f1_2 {
    public final e1_2 a;
    public final int c;
    public final Object d;
    public boolean processed;

    public f1_2(e1_2 target, int type, Object payload) {
        this.a = target;
        this.c = type;
        this.d = payload;
    }

    // Marks the message processed and wakes those waiting on it.
    public synchronized void a(boolean delivered) {
        processed = true;
        notifyAll();
    }
}
