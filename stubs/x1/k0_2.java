// Stand-in for the media player's ExoPlayerImplInternal (shrunk x1.k0_2): delivers a message on
// its target's thread.
package x1;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.PlayerMessage;

import app.tasks.DispatchTask;

public class k0_2 {

    // sendMessageToTargetThread.
    public void e0(PlayerMessage message, Looper looper) {
        new Handler(looper).post(new DispatchTask(this, message));
    }
}
