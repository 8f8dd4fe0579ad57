// Stand-in for media3's AnalyticsListener.EventTime.
package analytics;

import source.MediaPeriodId;

public class EventTime extends AnalyticsEventTime {
    public final long realtimeMs;
    public final MediaPeriodId mediaPeriodId;

    public EventTime(long realtimeMs, MediaPeriodId mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.mediaPeriodId = mediaPeriodId;
    }
}
