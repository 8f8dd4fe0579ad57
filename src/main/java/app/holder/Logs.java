/*
 * Writes warnings to logcat; logWarning just forwards to warn, which calls Log.w.
 */
package app.holder;

import android.util.Log;

public final class Logs {

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logWarning(String tag, String message) {
        warn(tag, message);
    }
}
