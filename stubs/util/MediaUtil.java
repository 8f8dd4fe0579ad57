// Stand-in for media3's Util: its log tag and time conversion.
package util;

public final class MediaUtil {
    public static final String TAG = "Util";

    /**
     * Microseconds to milliseconds; the unset time (Long.MIN_VALUE + 1) and Long.MIN_VALUE stay as they are.
     */
    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }
}
