// Stand-in for the media player's Log (shrunk o1.c_2).
package o1;

import android.util.Log;

public final class c_2 {

    // An error with its throwable.
    public static void x(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
