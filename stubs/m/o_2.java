// Stand-in for a shrunk appcompat holder (m.o_2): the view it is tied to, in m.
package m;

public class o_2 {
    public final Object m;

    public o_2(Object m) {
        this.m = m;
    }
}
