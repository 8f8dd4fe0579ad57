package collection;

import java.util.HashMap;

public class SimpleMap<K, V> extends HashMap<K, V> {
}
