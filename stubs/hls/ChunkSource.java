// Stand-in for media3's HlsChunkSource: its playlist tracker.
package hls;

public class ChunkSource {
    public final PlaylistTracker playlistTracker = new PlaylistTracker();
}
