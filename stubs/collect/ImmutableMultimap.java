// Stand-in for Guava's ImmutableListMultimap: each key's values in order, keys in insertion order.
package collect;

public class ImmutableMultimap {
    public final RegularImmutableMap map = new RegularImmutableMap();

    public ImmutableList get(Object key) {
        ImmutableList values = (ImmutableList) map.get(key);
        return values == null ? RegularImmutableList.EMPTY : values;
    }
}
