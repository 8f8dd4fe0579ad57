package app.holder;

/**
 * Turns 90 kHz stream timestamps into microseconds on the player's timeline.
 */
public class TimeAdjuster {

    public final long offsetUs;

    public TimeAdjuster(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    public long adjust(long timestamp90kHz) {
        return timestamp90kHz * 1_000_000L / 90_000L + offsetUs;
    }
}
