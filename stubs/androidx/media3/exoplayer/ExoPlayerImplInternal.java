// Stand-in for the media player's ExoPlayerImplInternal: delivers a message on its target's
// thread.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.Looper;

import app.tasks.DispatchTask;

public class ExoPlayerImplInternal {

    public void sendMessageToTargetThread(PlayerMessage message, Looper looper) {
        new Handler(looper).post(new DispatchTask(this, message));
    }
}
