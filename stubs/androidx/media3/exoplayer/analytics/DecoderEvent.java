// Stand-in for DefaultAnalyticsCollector's decoder events (lambdas in media3); kind 1 is
// onVideoDisabled.
package androidx.media3.exoplayer.analytics;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

public class DecoderEvent {
    public final EventTime eventTime;
    public final DecoderCounters counters;
    public final int kind;

    public DecoderEvent(EventTime eventTime, DecoderCounters counters, int kind) {
        this.eventTime = eventTime;
        this.counters = counters;
        this.kind = kind;
    }
}
