// Stand-in for the media player's AudioBecomingNoisyManager (shrunk x1.c_2): i_2 is set while
// its receiver is registered.
package x1;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

public class c_2 {
    public boolean i_2;
    private final Context context;
    private final b_2 receiver;

    public c_2(Context context, Handler handler, a0_2 listener) {
        this.context = context;
        this.receiver = new b_2(handler, listener, this);
    }

    public void b(boolean enabled) {
        if (enabled && !i_2) {
            context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            i_2 = true;
        } else if (!enabled && i_2) {
            context.unregisterReceiver(receiver);
            i_2 = false;
        }
    }
}
