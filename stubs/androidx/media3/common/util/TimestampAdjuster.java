// Stand-in for media3's TimestampAdjuster.
package androidx.media3.common.util;

/**
 * Turns 90 kHz stream timestamps into microseconds on the player's timeline.
 */
public class TimestampAdjuster {

    public final long offsetUs;

    public TimestampAdjuster(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    public long adjust(long timestamp90kHz) {
        return timestamp90kHz * 1_000_000L / 90_000L + offsetUs;
    }
}
