// Stand-in for the media player's AudioManagerCompat: the AudioManager, fetched once on a
// background thread.
package androidx.media3.common.audio;

import android.content.Context;
import android.media.AudioManager;

import androidx.media3.common.util.ConditionVariable;

import app.task.DispatchRunnable;

public final class AudioManagerCompat {
    public static AudioManager audioManager;

    public static synchronized AudioManager getAudioManager(Context context) {
        if (audioManager == null) {
            ConditionVariable ready = new ConditionVariable();
            new Thread(new DispatchRunnable(context.getApplicationContext(), ready, 22)).start();
            ready.block();
        }
        return audioManager;
    }
}
