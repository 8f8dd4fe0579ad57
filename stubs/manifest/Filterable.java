// Stand-in for media3's FilterableManifest.
package manifest;

import java.util.List;

/**
 * A manifest that can be narrowed to some of its streams.
 */
public interface Filterable {

    Object copy(List<?> keys);
}
