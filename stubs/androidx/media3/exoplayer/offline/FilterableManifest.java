// Stand-in for media3's FilterableManifest.
package androidx.media3.exoplayer.offline;

import java.util.List;

/**
 * A manifest that can be narrowed to some of its streams.
 */
public interface FilterableManifest {

    Object copy(List<?> keys);
}
