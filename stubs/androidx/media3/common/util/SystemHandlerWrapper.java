// Stand-in for the media player's SystemHandlerWrapper.
package androidx.media3.common.util;

import android.os.Handler;

/**
 * Only post is kept here, unlike media3's class, which also sends and removes messages.
 */
public class SystemHandlerWrapper {
    public final Handler handler;

    public SystemHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
