// Stand-in for the media player's Timeline.Period (shrunk l1.y0_2).
package l1;

public class y0_2 {

    public Object b;
    public long d;
    // The period's start in its window, microseconds.
    public long e;
    // Ad group times in the period, microseconds; Long.MIN_VALUE is a postroll.
    public long[] g = new long[0];

    public y0_2 set(Object uid, long durationUs, long positionInWindowUs, long... adGroupTimesUs) {
        this.b = uid;
        this.d = durationUs;
        this.e = positionInWindowUs;
        this.g = adGroupTimesUs;
        return this;
    }

    // The index of the first ad group after the position, -1 when none is left.
    public int b(long positionUs) {
        if (positionUs == Long.MIN_VALUE || d != Long.MIN_VALUE + 1 && positionUs >= d) {
            return -1;
        }
        int index = 0;
        while (index < g.length && g[index] != Long.MIN_VALUE && g[index] <= positionUs) {
            index++;
        }
        return index < g.length ? index : -1;
    }
}
