/*
 * Looks up a string resource through the App instance.
 */
package app.tasks;

import com.fongmi.android.tv.App;

public final class ResUtil {

    public static String getString(int resId) {
        return App.instance.getString(resId);
    }
}
