// Stand-in for media3's VideoRendererEventListener: the player's component listener implements it.
package androidx.media3.exoplayer.video;

import android.os.Handler;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;

import app.task.DispatchRunnable;

public interface VideoRendererEventListener {

    // Stand-in for media3's VideoRendererEventListener.EventDispatcher: posts renderer events to
    // the listener on the handler.
    public class EventDispatcher {
        public final Handler handler;
        public final VideoRendererEventListener listener;

        public EventDispatcher(Handler handler, VideoRendererEventListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        public void videoSizeChanged(VideoSize size) {
            handler.post(new DispatchRunnable(this, size, 4));
        }

        public void disabled(DecoderCounters counters) {
            handler.post(new DispatchRunnable(this, counters, 5));
        }
    }
}
