// Stand-in for media3's HlsSampleStreamWrapper: callback holds the chunk source.
package hls;

import common.Holder;

public class SampleStreamWrapper {
    public final Holder callback;

    public SampleStreamWrapper(Holder callback) {
        this.callback = callback;
    }
}
