// Stand-in for the media player's ExoPlayerImpl (shrunk x1.d0_2).
package x1;

import android.content.Context;
import android.os.Looper;

import l1.a1_2;

public class d0_2 implements l1.u0_2 {

    public final Context f;
    public h1_2 m0;
    private final Looper looper = Looper.myLooper();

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
}
