// Stand-in for media3's AudioManagerCompat: the AudioManager, fetched once on a background thread.
package audio;

import android.content.Context;
import android.media.AudioManager;

import app.task.DispatchRunnable;

import util.ReadySignal;

public class AudioManagerHolder {
    public static AudioManager audioManager;

    public static synchronized AudioManager get(Context context) {
        if (audioManager == null) {
            ReadySignal ready = new ReadySignal();
            new Thread(new DispatchRunnable(context.getApplicationContext(), ready, 22)).start();
            ready.block();
        }
        return audioManager;
    }
}
