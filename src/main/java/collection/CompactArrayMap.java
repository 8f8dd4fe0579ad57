package collection;

import java.util.HashMap;

/**
 * A map sized for few entries.
 */
public class CompactArrayMap extends HashMap {

    public CompactArrayMap(int capacity) {
        super(capacity);
    }
}
