// Stand-in for the media player's DefaultAnalyticsCollector (shrunk y1.e_2), on
// analytics.AnalyticsCollector: q is its listener set; release() posts DispatchTask kind 23,
// which sends event 1028 and releases q.
package y1;

import android.os.Handler;

import analytics.AnalyticsCollector;
import analytics.EventTime;

import app.tasks.DispatchTask;

import source.MediaPeriodId;

public class e_2 extends AnalyticsCollector {
    public final o1.p_2 q = (o1.p_2) listeners;
    private final Handler handler;

    public e_2(Handler handler) {
        this.handler = handler;
    }

    public void release() {
        handler.post(new DispatchTask(this, 23));
    }

    // The event time of the period being read.
    public Object O() {
        return generateEventTime((MediaPeriodId) periodTracker.readingPeriodId);
    }

    public void T(Object eventTime, int eventId, c_2 event) {
        sendEvent((EventTime) eventTime, eventId, event);
    }
}
