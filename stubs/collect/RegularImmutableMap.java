// Stand-in for Guava's RegularImmutableMap: keys in insertion order, each with its value.
package collect;

import java.util.LinkedHashMap;

public class RegularImmutableMap {
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();

    /**
     * The first size pairs of alternating keys and values; the builder is unused here.
     */
    public static RegularImmutableMap create(int size, Object[] keysAndValues, Object builder) {
        RegularImmutableMap map = new RegularImmutableMap();
        for (int i = 0; i < size; i++) {
            Checks.checkEntryNotNull(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
            map.entries.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return map;
    }

    public ImmutableList keySet() {
        return ImmutableList.copyOf(entries.keySet());
    }

    public Object get(Object key) {
        return entries.get(key);
    }
}
