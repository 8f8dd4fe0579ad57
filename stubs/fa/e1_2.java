// Stand-in for Guava's RegularImmutableMap (shrunk fa.e1_2): a map that can't change.
package fa;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class e1_2<K, V> extends AbstractMap<K, V> {

    public static final e1_2 r = new e1_2(Collections.emptyMap());

    private final Map<K, V> entries;

    public e1_2(Map<K, V> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
