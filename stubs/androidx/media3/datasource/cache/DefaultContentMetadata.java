// Stand-in for media3's DefaultContentMetadata: named byte values.
package androidx.media3.datasource.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DefaultContentMetadata {

    public static final DefaultContentMetadata EMPTY = new DefaultContentMetadata(Collections.emptyMap());

    public final Map<String, byte[]> metadata;

    public DefaultContentMetadata(Map<String, byte[]> values) {
        this.metadata = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
