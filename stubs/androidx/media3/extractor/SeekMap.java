// Stand-in for media3's SeekMap: the stream's duration.
package androidx.media3.extractor;

public class SeekMap {
    public final long durationUs;

    public SeekMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
