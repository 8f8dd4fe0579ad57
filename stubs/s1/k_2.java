// Stand-in for the media player cache's CachedContent (shrunk s1.k_2): one key's entry.
package s1;

import java.util.ArrayList;
import java.util.TreeSet;

public class k_2 {

    public final int a;
    public final String b;
    // Cached spans and locked ranges.
    public final TreeSet c = new TreeSet();
    public final ArrayList d_2 = new ArrayList();
    public o_2 e;

    public k_2(int id, String key, o_2 metadata) {
        this.a = id;
        this.b = key;
        this.e = metadata;
    }
}
