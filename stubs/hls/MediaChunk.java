// Stand-in for media3's HlsMediaChunk: the playlist it came from.
package hls;

import android.net.Uri;

public class MediaChunk {
    public final Uri playlistUrl;

    public MediaChunk(Uri playlistUrl) {
        this.playlistUrl = playlistUrl;
    }
}
