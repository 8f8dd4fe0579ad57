// Stand-in for media3's VideoRendererEventListener.EventDispatcher (shrunk p0_2): posts renderer events to listener b on handler a.
package androidx.media3.exoplayer.video;

import android.os.Handler;

import app.task.DispatchRunnable;

import androidx.media3.common.VideoSize;

import androidx.media3.exoplayer.DecoderCounters;

public class p0_2 {
    public final Handler a;
    public final VideoRendererEventListener b;

    public p0_2(Handler a, VideoRendererEventListener b) {
        this.a = a;
        this.b = b;
    }

    public void videoSizeChanged(VideoSize size) {
        a.post(new DispatchRunnable(this, size, 4));
    }

    public void disabled(DecoderCounters counters) {
        a.post(new DispatchRunnable(this, counters, 5));
    }
}
