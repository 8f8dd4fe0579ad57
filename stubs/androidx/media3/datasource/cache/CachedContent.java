// Stand-in for media3's CachedContent: one key's entry.
package androidx.media3.datasource.cache;

import java.util.ArrayList;
import java.util.TreeSet;

public class CachedContent {

    public final int id;
    public final String key;
    // Cached spans and locked ranges.
    public final TreeSet cachedSpans = new TreeSet();
    public final ArrayList lockedRanges = new ArrayList();
    public DefaultContentMetadata metadata;

    public CachedContent(int id, String key, DefaultContentMetadata metadata) {
        this.id = id;
        this.key = key;
        this.metadata = metadata;
    }
}
