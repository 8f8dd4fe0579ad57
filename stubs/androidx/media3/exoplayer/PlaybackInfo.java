// Stand-in for the media player's PlaybackInfo.
package androidx.media3.exoplayer;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public class PlaybackInfo {

    public final Timeline timeline;
    public final MediaPeriodId periodId;
    // The playing position in the window, microseconds.
    public final long positionUs;

    public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.positionUs = positionUs;
    }
}
