// Stand-in for media3's analytics decoder events; kind 1 is onVideoDisabled.
package player;

import analytics.EventTime;

public class DecoderEvent {
    public final EventTime eventTime;
    public final DecoderStats counters;
    public final int kind;

    public DecoderEvent(EventTime eventTime, DecoderStats counters, int kind) {
        this.eventTime = eventTime;
        this.counters = counters;
        this.kind = kind;
    }
}
