// Stand-in for androidx.collection's SimpleArrayMap (shrunk p.i): a key-value map.
package p;

import java.util.HashMap;

public class i<K, V> extends HashMap<K, V> {
}
