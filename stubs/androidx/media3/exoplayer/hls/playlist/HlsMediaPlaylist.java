// Stand-in for media3's HlsHlsMediaPlaylist.
package androidx.media3.exoplayer.hls.playlist;

import androidx.media3.exoplayer.offline.FilterableManifest;

import java.util.List;

/**
 * A media playlist: its segment URIs. It has one stream, so filtering keeps it whole.
 */
public class HlsMediaPlaylist implements FilterableManifest {

    public final List<String> segments;

    public HlsMediaPlaylist(List<String> segments) {
        this.segments = segments;
    }

    @Override
    public HlsMediaPlaylist copy(List<?> keys) {
        return this;
    }
}
