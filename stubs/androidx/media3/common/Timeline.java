// Stand-in for the media player's Timeline: a fixed list of periods.
package androidx.media3.common;

public class Timeline {

    private final Period[] periods;

    public Timeline(Period... periods) {
        this.periods = periods;
    }

    public boolean isEmpty() {
        return periods.length == 0;
    }

    // The index of the period with this uid, -1 if there is none.
    public int getIndexOfPeriod(Object uid) {
        for (int index = 0; index < periods.length; index++) {
            if (periods[index].uid.equals(uid)) {
                return index;
            }
        }
        return -1;
    }

    public Object getUidOfPeriod(int index) {
        return periods[index].uid;
    }

    // Fills period with the period at index; without ids its uid stays null.
    public Period getPeriod(int index, Period period, boolean setIds) {
        Period source = periods[index];
        return period.set(setIds ? source.uid : null, source.durationUs, source.positionInWindowUs, source.adGroupTimesUs);
    }

    // Stand-in for the media player's Timeline.Period.
    public static class Period {

        public Object uid;
        public long durationUs;
        // The period's start in its window, microseconds.
        public long positionInWindowUs;
        // Ad group times in the period, microseconds; Long.MIN_VALUE is a postroll.
        public long[] adGroupTimesUs = new long[0];

        public Period set(Object uid, long durationUs, long positionInWindowUs, long... adGroupTimesUs) {
            this.uid = uid;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adGroupTimesUs = adGroupTimesUs;
            return this;
        }

        // The index of the first ad group after the position, -1 when none is left.
        public int getAdGroupIndexAfterPositionUs(long positionUs) {
            if (positionUs == Long.MIN_VALUE || durationUs != Long.MIN_VALUE + 1 && positionUs >= durationUs) {
                return -1;
            }
            int index = 0;
            while (index < adGroupTimesUs.length && adGroupTimesUs[index] != Long.MIN_VALUE && adGroupTimesUs[index] <= positionUs) {
                index++;
            }
            return index < adGroupTimesUs.length ? index : -1;
        }
    }
}
