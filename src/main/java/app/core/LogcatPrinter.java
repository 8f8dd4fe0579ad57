package app.core;

import android.util.Log;

/**
 * Writes log messages to logcat, under the message's own tag when it has one.
 */
public class LogcatPrinter implements LogPrinter {

    public final String defaultTag;

    public LogcatPrinter(String defaultTag) {
        this.defaultTag = defaultTag;
    }

    @Override
    public void log(int level, String tag, String message) {
        Log.println(level, tag == null ? defaultTag : tag, message);
    }
}
