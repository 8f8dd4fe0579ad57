// Stand-in for the media player's SlidingPercentile (shrunk r2.r_2): the samples (a), their sort
// order (c), the next sample index (d_2) and the total weight (e).
package r2;

import java.util.ArrayList;

public class r_2 {
    public final ArrayList<Object> a = new ArrayList<>();
    public int c = -1;
    public int d_2;
    public int e;
}
