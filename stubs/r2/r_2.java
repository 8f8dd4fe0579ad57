// Stand-in for the media player's SlidingPercentile (shrunk r2.r_2): the samples, their sort
// order, the next sample index and the total weight (e).
package r2;

import java.util.ArrayList;

public class r_2 {
    public final ArrayList<Object> samples = new ArrayList<>();
    public int currentSortOrder = -1;
    public int nextSampleIndex;
    public int e;
}
