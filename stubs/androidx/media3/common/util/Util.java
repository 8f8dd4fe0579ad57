// Stand-in for the media player's Util: its log tag, device fields and time conversions.
package androidx.media3.common.util;

import android.os.Build;

public final class Util {
    public static final String TAG = "Util";

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    public static final String DEVICE = Build.DEVICE;

    /**
     * The device, model, maker and SDK level, as sent with DRM requests.
     */
    public static final String DEVICE_DEBUG_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    // Milliseconds to microseconds; the unset and end-of-source markers pass unchanged.
    public static long msToUs(long timeMs) {
        return timeMs == Long.MIN_VALUE + 1 || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    /**
     * Microseconds to milliseconds; the unset time (Long.MIN_VALUE + 1) and Long.MIN_VALUE stay as they are.
     */
    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }
}
