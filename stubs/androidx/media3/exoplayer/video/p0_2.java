// Stand-in for media3's VideoRendererEventListener.EventDispatcher (shrunk p0_2): posts renderer events to the listener on the handler.
package androidx.media3.exoplayer.video;

import android.os.Handler;

import app.task.DispatchRunnable;

import androidx.media3.common.VideoSize;

import androidx.media3.exoplayer.DecoderCounters;

public class p0_2 {
    public final Handler handler;
    public final VideoRendererEventListener listener;

    public p0_2(Handler handler, VideoRendererEventListener listener) {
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
