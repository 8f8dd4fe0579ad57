// Stand-in for media3's HlsSampleStreamWrapper: callback holds the chunk source.
package androidx.media3.exoplayer.hls;

import common.Holder;

public class HlsSampleStreamWrapper {
    public final Holder callback;

    public HlsSampleStreamWrapper(Holder callback) {
        this.callback = callback;
    }
}
