package collection;

import java.util.LinkedHashMap;

/**
 * A map kept in insertion or access order.
 */
public class OrderedMap<K, V> extends LinkedHashMap<K, V> {

    public OrderedMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
