// Stand-in for the media player's ExoPlayerImpl (shrunk x1.d0_2), on player.PlayerImpl.
package x1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.tasks.DispatchTask;

import l1.a1_2;

public class d0_2 extends player.PlayerImpl implements l1.u0_2 {

    public final Context f;
    public h1_2 m0;
    private final Looper looper = Looper.myLooper();
    // The audio session id and its listeners, told on the main thread.
    public final j4.b_2 G = new j4.b_2(new o1.d0_2(new Handler(Looper.getMainLooper())));
    public Object surface;
    public boolean playWhenReady = true;
    public int playWhenReadyReason;

    public d0_2(Context context, h1_2 playbackInfo) {
        this.f = context;
        this.m0 = playbackInfo;
    }

    // The player is used only on the thread that made it.
    public void f0() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public a1_2 C() {
        f0();
        return m0.a;
    }

    public boolean K() {
        f0();
        return m0.b.b != -1;
    }

    public int x() {
        return K() ? m0.b.b : -1;
    }

    public int y() {
        return K() ? m0.b.c : -1;
    }

    // The position in milliseconds.
    public long A() {
        f0();
        return m0.c / 1000;
    }

    // Sets the video surface (null clears it).
    public void Z(Object surface) {
        this.surface = surface;
    }

    // Updates play-when-ready for the reason.
    public void c0(int reason, boolean playWhenReady) {
        this.playWhenReadyReason = reason;
        this.playWhenReady = playWhenReady;
    }

    // Asks for a new audio session id.
    public void b0() {
        new DispatchTask(this, 21).run();
    }
}
