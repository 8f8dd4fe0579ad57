// Stand-in for the media player's MediaPeriodId (shrunk n2.g0_2).
package n2;

import java.util.Objects;

public final class g0_2 {

    public final Object a;
    // Ad group and ad index in it, -1 outside an ad.
    public final int b;
    public final int c;
    public final long d;
    // The next ad group after the period's position, -1 for none.
    public final int e;

    public g0_2(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.a = periodUid;
        this.b = adGroupIndex;
        this.c = adIndexInAdGroup;
        this.d = windowSequenceNumber;
        this.e = nextAdGroupIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof g0_2)) {
            return false;
        }
        g0_2 id = (g0_2) other;
        return a.equals(id.a) && b == id.b && c == id.c && d == id.d && e == id.e;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d, e);
    }
}
