// Stand-in for media3's HlsMultivariantPlaylist.
package playlist;

import java.util.ArrayList;
import java.util.List;

import manifest.Filterable;

/**
 * A main (multivariant) playlist: the URIs of its variant streams, in order.
 */
public class MainPlaylist implements Filterable {

    public final List<String> variants;

    public MainPlaylist(List<String> variants) {
        this.variants = variants;
    }

    /**
     * Keeps the variants whose index is among the keys.
     */
    @Override
    public MainPlaylist copy(List<?> keys) {
        List<String> kept = new ArrayList<>();
        for (int i = 0; i < variants.size(); i++) {
            if (keys.contains(i)) {
                kept.add(variants.get(i));
            }
        }
        return new MainPlaylist(kept);
    }
}
