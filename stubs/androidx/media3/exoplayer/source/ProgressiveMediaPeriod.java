// Stand-in for media3's ProgressiveMediaPeriod: takes the seek map its extractor found.
package androidx.media3.exoplayer.source;

import androidx.media3.extractor.SeekMap;

public class ProgressiveMediaPeriod {
    public SeekMap seekMap;
    public long durationUs = -9223372036854775807L;

    public void setSeekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
        durationUs = seekMap.durationUs;
    }
}
