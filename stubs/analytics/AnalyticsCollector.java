// Stand-in for media3's DefaultAnalyticsCollector: event times for the reading period and event delivery.
package analytics;

import android.os.SystemClock;

import player.ListenerSet;

import source.MediaPeriodId;

public class AnalyticsCollector {
    public final PeriodTracker periodTracker = new PeriodTracker();
    public final ListenerSet listeners = new o1.p_2();

    public EventTime generateEventTime(MediaPeriodId periodId) {
        return new EventTime(SystemClock.elapsedRealtime(), periodId);
    }

    public void sendEvent(EventTime eventTime, int eventFlag, Object event) {
        listeners.sendEvent(eventFlag, event);
    }
}
