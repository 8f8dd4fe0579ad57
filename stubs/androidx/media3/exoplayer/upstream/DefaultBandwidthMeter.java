// Stand-in for the media player's DefaultBandwidthMeter: the network type, country code and
// bitrate estimate, kept by DispatchTask kind 9 from the network type observer.
package androidx.media3.exoplayer.upstream;

import android.content.Context;

import androidx.media3.common.util.NetworkTypeObserver;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.LongConsumer;

public class DefaultBandwidthMeter {
    public final Context context;
    // Told each new bitrate estimate.
    public final CopyOnWriteArrayList<LongConsumer> eventDispatcher = new CopyOnWriteArrayList<>();
    // Whether a network type change resets the estimate.
    public final boolean resetOnNetworkTypeChange;
    public final SlidingPercentile slidingPercentile = new SlidingPercentile();
    // Open transfers, sample start time and bytes, total elapsed time and bytes.
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public long totalElapsedTimeMs;
    public long totalBytesTransferred;
    // The bitrate estimate and the last one told.
    public long bitrateEstimate;
    public long lastReportedBitrateEstimate = Long.MIN_VALUE;
    public int networkType;
    public String countryCode;
    // The network type listener: the observer holds it only weakly.
    public NetworkTypeListener networkTypeListener;

    public DefaultBandwidthMeter(Context context, boolean resetOnNetworkTypeChange) {
        this.context = context;
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
        this.bitrateEstimate = getInitialBitrateEstimateForNetworkType(0);
        if (context != null) {
            new NetworkTypeObserver(context).register(networkTypeListener = new NetworkTypeListener(this));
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
        for (LongConsumer listener : eventDispatcher) {
            listener.accept(bitrate);
        }
    }

    // Stand-in for the meter's network type listener (a lambda in media3).
    public static class NetworkTypeListener {
        public final DefaultBandwidthMeter meter;

        public NetworkTypeListener(DefaultBandwidthMeter meter) {
            this.meter = meter;
        }
    }
}
