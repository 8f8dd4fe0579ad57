// Stand-in for media3's SeekMap: the stream's duration.
package extractor;

public class SeekInfo {
    public final long durationUs;

    public SeekInfo(long durationUs) {
        this.durationUs = durationUs;
    }
}
