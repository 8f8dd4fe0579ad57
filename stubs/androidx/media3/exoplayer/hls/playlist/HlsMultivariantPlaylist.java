// Stand-in for media3's HlsMultivariantPlaylist.
package androidx.media3.exoplayer.hls.playlist;

import androidx.media3.exoplayer.offline.FilterableManifest;

import java.util.ArrayList;
import java.util.List;

/**
 * A main (multivariant) playlist: the URIs of its variant streams, in order.
 */
public class HlsMultivariantPlaylist implements FilterableManifest {

    public final List<String> variants;

    public HlsMultivariantPlaylist(List<String> variants) {
        this.variants = variants;
    }

    /**
     * Keeps the variants whose index is among the keys.
     */
    @Override
    public HlsMultivariantPlaylist copy(List<?> keys) {
        List<String> kept = new ArrayList<>();
        for (int i = 0; i < variants.size(); i++) {
            if (keys.contains(i)) {
                kept.add(variants.get(i));
            }
        }
        return new HlsMultivariantPlaylist(kept);
    }
}
