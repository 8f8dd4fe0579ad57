package l2;

import java.util.ArrayList;

/**
 * A helper holding pending items; x() drops them.
 */
public class c_2 {
    public final ArrayList<Object> a = new ArrayList<>();

    public void x() {
        a.clear();
    }
}
