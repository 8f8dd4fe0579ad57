// Stand-in for the media player's PlaybackInfo (shrunk x1.h1_2).
package x1;

import l1.a1_2;
import n2.g0_2;

public class h1_2 {

    public final a1_2 a;
    public final g0_2 b;
    // The playing position in the window, microseconds.
    public final long c;

    public h1_2(a1_2 timeline, g0_2 periodId, long positionUs) {
        this.a = timeline;
        this.b = periodId;
        this.c = positionUs;
    }
}
