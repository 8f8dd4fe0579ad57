package a2;

/**
 * A multi-slot holder: the buffer dialog's slider binding (m_3), its settings fragment (n) and the
 * earlier value (i).
 */
public class p_2 {

    public Object m_3;
    public Object n;
    public int i;

    public p_2(int i) {
        this.i = i;
    }
}
