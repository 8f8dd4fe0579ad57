package a2;

import com.google.common.collect.ImmutableMap;

import java.util.LinkedHashMap;

/**
 * A multi-slot holder: the buffer dialog's slider binding (m_3), its settings fragment (n) and the
 * earlier value (i); and a builder of an immutable map (w, d) whose expected size is i.
 */
public class p_2 {

    public Object m_3;
    public Object n;
    public int i;
    private LinkedHashMap<Object, Object> entries;

    public p_2(int i) {
        this.i = i;
    }

    // Adds an entry; a key given twice fails.
    public p_2 w(Object key, Object value) {
        if (entries == null) {
            entries = new LinkedHashMap<>(i);
        }
        if (entries.put(key, value) != null) {
            throw new IllegalArgumentException("Multiple entries with same key: " + key);
        }
        return this;
    }

    public ImmutableMap<Object, Object> d() {
        return entries == null ? ImmutableMap.of() : ImmutableMap.copyOf(entries);
    }
}
