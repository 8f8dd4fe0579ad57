// Stand-in for Guava's ImmutableListMultimap.Builder: each key's value builder, made on first use.
package multimap;

import java.util.Map;

public class EntryCollector {
    public Map<Object, Object> entries;
}
