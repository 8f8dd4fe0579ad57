// Stand-in for media3's HlsMediaChunk: the playlist it came from.
package androidx.media3.exoplayer.hls;

import android.net.Uri;

public class HlsMediaChunk {
    public final Uri playlistUrl;

    public HlsMediaChunk(Uri playlistUrl) {
        this.playlistUrl = playlistUrl;
    }
}
