package qd;

/**
 * A pool that keeps up to its size of objects for reuse.
 */
public class g_2 {

    public final Object[] items;

    public g_2(int size) {
        this.items = new Object[size];
    }
}
