// Stand-in for media3's HlsMediaPlaylist.
package playlist;

import java.util.List;

import manifest.Filterable;

/**
 * A media playlist: its segment URIs. It has one stream, so filtering keeps it whole.
 */
public class MediaPlaylist implements Filterable {

    public final List<String> segments;

    public MediaPlaylist(List<String> segments) {
        this.segments = segments;
    }

    @Override
    public MediaPlaylist copy(List<?> keys) {
        return this;
    }
}
