// Stand-in for the media player's Log.
package androidx.media3.common.util;

public final class Log {

    // An error with its throwable.
    public static void e(String tag, String message, Throwable throwable) {
        android.util.Log.e(tag, message, throwable);
    }
}
