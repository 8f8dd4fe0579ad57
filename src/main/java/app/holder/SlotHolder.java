package app.holder;

/**
 * A multi-slot holder: the info dialog's binding (root in m, then header, title and url), the
 * push dialog's binding and fragment (n, o), and the three cache maps (m, n, o).
 */
public class SlotHolder {

    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public final int kind;

    public SlotHolder(Object m, Object n, Object o, Object p, int kind) {
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.kind = kind;
    }
}
