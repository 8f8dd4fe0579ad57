// Stand-in for media3's ProgressiveMediaPeriod: takes the seek map its extractor found.
package source;

import extractor.SeekInfo;

public class SampleSourcePeriod {
    public SeekInfo seekInfo;
    public long durationUs = -9223372036854775807L;

    public void attach(SeekInfo seekInfo) {
        this.seekInfo = seekInfo;
        durationUs = seekInfo.durationUs;
    }
}
