// Stand-in for a shrunk analytics event (y1.c_2), chosen by kind; kind 16 is the player's release.
package y1;

public class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
