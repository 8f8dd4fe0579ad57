// Stand-in for the media player's SlidingPercentile: the samples, their sort order, the next
// sample index and the total weight.
package androidx.media3.exoplayer.upstream;

import java.util.ArrayList;

public class SlidingPercentile {
    public final ArrayList<Object> samples = new ArrayList<>();
    public int currentSortOrder = -1;
    public int nextSampleIndex;
    public int totalWeight;
}
