package collection;

/**
 * Maps metadata keys to their value types.
 */
public class KeyMap extends SimpleMap<String, Integer> {
}
