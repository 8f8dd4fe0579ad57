// Stand-in for media3's CuesWithTiming: cues with their start and duration.
package androidx.media3.extractor.text;

import java.util.List;

public class CuesWithTiming {

    public final long startTimeUs;
    public final long durationUs;
    public final List cues;

    public CuesWithTiming(long startTimeUs, long durationUs, List cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}
