// Stand-in for ExoPlayerImpl's onVideoSizeChanged event (a lambda in media3).
package androidx.media3.exoplayer;

import androidx.media3.common.VideoSize;

public class VideoSizeEvent {
    public final VideoSize videoSize;

    public VideoSizeEvent(VideoSize videoSize) {
        this.videoSize = videoSize;
    }
}
