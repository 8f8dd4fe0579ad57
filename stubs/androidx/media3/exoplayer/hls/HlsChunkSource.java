// Stand-in for media3's HlsChunkSource: its playlist tracker.
package androidx.media3.exoplayer.hls;

import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker;

public class HlsChunkSource {
    public final DefaultHlsPlaylistTracker playlistTracker = new DefaultHlsPlaylistTracker();
}
