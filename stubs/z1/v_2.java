// Stand-in for a shrunk audio position tracker (z1.v_2): d() drops the samples it gathered.
package z1;

import java.util.ArrayList;

public class v_2 {
    public final ArrayList<Long> a = new ArrayList<>();

    public void d() {
        a.clear();
    }
}
