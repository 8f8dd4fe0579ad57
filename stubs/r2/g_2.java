// Stand-in for the media player's DefaultBandwidthMeter (shrunk r2.g_2): the network type (n),
// country (o) and bitrate estimate (l), kept by DispatchTask kind 9 from the network type
// observer.
package r2;

import android.content.Context;

import androidx.media3.common.util.NetworkTypeObserver;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.LongConsumer;

public class g_2 {
    public final Context a;
    // Told each new bitrate estimate.
    public final CopyOnWriteArrayList<LongConsumer> c = new CopyOnWriteArrayList<>();
    // Whether a network type change resets the estimate.
    public final boolean e;
    public final r_2 f = new r_2();
    // Open transfers, sample start time and bytes, total elapsed time and bytes.
    public int g;
    public long h;
    public long i;
    public long j;
    public long k;
    // The bitrate estimate and the last one told.
    public long l;
    public long m = Long.MIN_VALUE;
    public int n;
    public String o;
    // The network type listener: the observer holds it only weakly.
    public f_2 d;

    public g_2(Context context, boolean resetOnNetworkTypeChange) {
        this.a = context;
        this.e = resetOnNetworkTypeChange;
        this.l = a(0);
        if (context != null) {
            new NetworkTypeObserver(context).register(d = new f_2(this));
        }
    }

    // The initial bitrate estimate for the network type, bits per second.
    public long a(int networkType) {
        switch (networkType) {
            case 2:
            case 7:
                return 6_200_000;
            case 3:
                return 220_000;
            case 4:
                return 900_000;
            case 5:
                return 2_500_000;
            default:
                return 1_000_000;
        }
    }

    // Tells the listeners a new estimate; nothing when nothing moved and the estimate is the last.
    public void b(long bytes, long bitrate, int elapsedMs) {
        if (elapsedMs == 0 && bytes == 0 && bitrate == m) return;
        m = bitrate;
        for (LongConsumer listener : c) {
            listener.accept(bitrate);
        }
    }
}
