// Stand-in for the media player's AnalyticsListener, for its EventTime.
package androidx.media3.exoplayer.analytics;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public interface AnalyticsListener {

    // Stand-in for the media player's AnalyticsListener.EventTime.
    class EventTime {
        public final long realtimeMs;
        public final MediaPeriodId mediaPeriodId;

        public EventTime(long realtimeMs, MediaPeriodId mediaPeriodId) {
            this.realtimeMs = realtimeMs;
            this.mediaPeriodId = mediaPeriodId;
        }
    }
}
