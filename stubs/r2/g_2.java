// Stand-in for the media player's DefaultBandwidthMeter (shrunk r2.g_2): the network type (n),
// country (o) and bitrate estimate, kept by DispatchTask kind 9 from the network type observer.
package r2;

import android.content.Context;

import androidx.media3.common.util.NetworkTypeObserver;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.LongConsumer;

public class g_2 {
    public final Context context;
    // Told each new bitrate estimate.
    public final CopyOnWriteArrayList<LongConsumer> c = new CopyOnWriteArrayList<>();
    // Whether a network type change resets the estimate.
    public final boolean resetOnNetworkTypeChange;
    public final r_2 f = new r_2();
    // Open transfers, sample start time and bytes, total elapsed time and bytes.
    public int streamCount;
    public long sampleStartTimeMs;
    public long i;
    public long totalElapsedTimeMs;
    public long totalBytesTransferred;
    // The bitrate estimate and the last one told.
    public long bitrateEstimate;
    public long lastReportedBitrateEstimate = Long.MIN_VALUE;
    public int n;
    public String o;
    // The network type listener: the observer holds it only weakly.
    public f_2 networkTypeListener;

    public g_2(Context context, boolean resetOnNetworkTypeChange) {
        this.context = context;
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
        this.bitrateEstimate = getInitialBitrateEstimateForNetworkType(0);
        if (context != null) {
            new NetworkTypeObserver(context).register(networkTypeListener = new f_2(this));
        }
    }

    // The initial bitrate estimate for the network type, bits per second.
    public long getInitialBitrateEstimateForNetworkType(int networkType) {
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
    public void maybeNotifyBandwidthSample(long bytes, long bitrate, int elapsedMs) {
        if (elapsedMs == 0 && bytes == 0 && bitrate == lastReportedBitrateEstimate) return;
        lastReportedBitrateEstimate = bitrate;
        for (LongConsumer listener : c) {
            listener.accept(bitrate);
        }
    }
}
