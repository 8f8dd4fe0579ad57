// Stand-in for a shrunk media player component (w1.t_2) whose work runs on i's thread;
// DispatchTask kind 18 asks it to close there.
package w1;

public class t_2 {
    public final s_2 i;
    public boolean closed;

    public t_2(s_2 i) {
        this.i = i;
    }
}
