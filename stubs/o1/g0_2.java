// Stand-in for the media player's Util (shrunk o1.g0_2).
package o1;

public final class g0_2 {

    public static final byte[] b = new byte[0];

    // Milliseconds to microseconds; the unset and end-of-source markers pass unchanged.
    public static long R(long timeMs) {
        return timeMs == Long.MIN_VALUE + 1 || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
