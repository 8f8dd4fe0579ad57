// Stand-in for media3's onVideoSizeChanged event.
package player;

import androidx.media3.common.VideoSize;

public class VideoSizeEvent {
    public final VideoSize videoSize;

    public VideoSizeEvent(VideoSize videoSize) {
        this.videoSize = videoSize;
    }
}
