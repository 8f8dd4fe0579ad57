// Stand-in for the media player's AudioBecomingNoisyManager: receiverRegistered is set while its
// receiver is registered.
package androidx.media3.exoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

import androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener;

import app.tasks.DispatchTask;

public class AudioBecomingNoisyManager {
    public boolean receiverRegistered;
    private final Context context;
    private final AudioBecomingNoisyReceiver receiver;

    public AudioBecomingNoisyManager(Context context, Handler handler, ComponentListener listener) {
        // The context is kept as given in this stub, while media3 keeps its application context,
        // so the receiver here is registered on whichever context was passed.
        this.context = context;
        this.receiver = new AudioBecomingNoisyReceiver(handler, listener, this);
    }

    public void setEnabled(boolean enabled) {
        if (enabled && !receiverRegistered) {
            context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            receiverRegistered = true;
        } else if (!enabled && receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    // Stand-in for the media player's AudioBecomingNoisyManager.AudioBecomingNoisyReceiver: on the
    // broadcast it posts DispatchTask kind 20, which pauses the player (listener.player) while the
    // manager is enabled.
    public static class AudioBecomingNoisyReceiver extends BroadcastReceiver {
        public final ComponentListener listener;
        public final AudioBecomingNoisyManager manager;
        private final Handler handler;

        public AudioBecomingNoisyReceiver(Handler handler, ComponentListener listener, AudioBecomingNoisyManager manager) {
            this.handler = handler;
            this.listener = listener;
            this.manager = manager;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                handler.post(new DispatchTask(this, 20));
            }
        }
    }
}
