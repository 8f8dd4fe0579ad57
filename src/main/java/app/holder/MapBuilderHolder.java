package app.holder;

import com.google.common.collect.ImmutableMap;

import java.util.LinkedHashMap;

/**
 * A multi-slot holder: the buffer dialog's slider binding, its settings fragment and the
 * earlier value (i); and a builder of an immutable map (put, build) whose expected size is i.
 */
public class MapBuilderHolder {

    public Object sliderBinding;
    public Object fragment;
    public int i;
    private LinkedHashMap<Object, Object> entries;

    public MapBuilderHolder(int i) {
        this.i = i;
    }

    // Adds an entry; a key given twice fails.
    public MapBuilderHolder put(Object key, Object value) {
        if (entries == null) {
            entries = new LinkedHashMap<>(i);
        }
        if (entries.put(key, value) != null) {
            throw new IllegalArgumentException("Multiple entries with same key: " + key);
        }
        return this;
    }

    public ImmutableMap<Object, Object> build() {
        return entries == null ? ImmutableMap.of() : ImmutableMap.copyOf(entries);
    }
}
