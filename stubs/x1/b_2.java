// Stand-in for the media player's AudioBecomingNoisyReceiver (shrunk x1.b_2): on the broadcast
// it posts DispatchTask kind 20, which pauses the player (a.i) while the manager (c) is enabled.
package x1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

import app.tasks.DispatchTask;

public class b_2 extends BroadcastReceiver {
    public final a0_2 a;
    public final c_2 c;
    private final Handler handler;

    public b_2(Handler handler, a0_2 a, c_2 c) {
        this.handler = handler;
        this.a = a;
        this.c = c;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            handler.post(new DispatchTask(this, 20));
        }
    }
}
