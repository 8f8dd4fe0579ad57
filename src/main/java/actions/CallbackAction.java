/*
 * Runnable that hands its stored result code to a restore callback when run, so the report can be
 * posted elsewhere.
 */
package actions;

import callbacks.RestoreCallback;

/**
 * Tells a restore callback the result code.
 */
public class CallbackAction implements Runnable {
    public final int code;
    public final RestoreCallback callback;

    public CallbackAction(int code, RestoreCallback callback) {
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onRestore(code);
    }
}
