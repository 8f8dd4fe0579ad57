// Stand-in for the media player's DefaultAnalyticsCollector: event times for the reading period
// and event delivery; release() posts DispatchTask kind 23, which sends event 1028 and releases
// the listeners.
package androidx.media3.exoplayer.analytics;

import android.os.Handler;
import android.os.SystemClock;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import app.tasks.DispatchTask;

public class DefaultAnalyticsCollector {
    public final MediaPeriodQueueTracker mediaPeriodQueueTracker = new MediaPeriodQueueTracker();
    public final ListenerSet listeners = new ListenerSet();
    private final Handler handler;

    public DefaultAnalyticsCollector() {
        this(null);
    }

    public DefaultAnalyticsCollector(Handler handler) {
        this.handler = handler;
    }

    public void release() {
        handler.post(new DispatchTask(this, 23));
    }

    // The event time of the period being read.
    public EventTime generateReadingMediaPeriodEventTime() {
        return generateEventTime((MediaPeriodId) mediaPeriodQueueTracker.readingMediaPeriod);
    }

    public EventTime generateEventTime(MediaPeriodId periodId) {
        return new EventTime(SystemClock.elapsedRealtime(), periodId);
    }

    public void sendEvent(EventTime eventTime, int eventFlag, Object event) {
        listeners.sendEvent(eventFlag, event);
    }

    // Stand-in for the media player's MediaPeriodQueueTracker: the period being read.
    public static class MediaPeriodQueueTracker {
        public Object readingMediaPeriod;
    }
}
