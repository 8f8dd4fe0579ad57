package oa;

/**
 * The posted run of a fragment's work (a).
 */
public class b_2 {
    public final c_2 a;

    public b_2(c_2 a) {
        this.a = a;
    }
}
