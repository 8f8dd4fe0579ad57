/*
 * Writes warnings and their throwables to Android's log under the tag LogUtil.
 */
package logging;

import android.util.Log;

public final class LogUtil {

    public static void warn(String message, Throwable error) {
        Log.w("LogUtil", message, error);
    }
}
