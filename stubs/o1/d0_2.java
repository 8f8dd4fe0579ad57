// Stand-in for the media player's SystemHandlerWrapper (shrunk o1.d0_2), on util.HandlerWrapper:
// a is the handler.
package o1;

import android.os.Handler;

import util.HandlerWrapper;

public class d0_2 extends HandlerWrapper {
    public final Handler a;

    public d0_2(Handler handler) {
        super(handler);
        this.a = handler;
    }

    // Post.
    public boolean c(Runnable runnable) {
        return post(runnable);
    }
}
