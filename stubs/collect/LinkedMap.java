// Stand-in for Guava's insertion-ordered builder map (CompactLinkedHashMap).
package collect;

import java.util.LinkedHashMap;

public class LinkedMap<K, V> extends LinkedHashMap<K, V> {

    public static <K, V> LinkedMap<K, V> create() {
        return new LinkedMap<>();
    }
}
