// Stand-in for the media player's Timeline (shrunk l1.a1_2): a fixed list of periods.
package l1;

public class a1_2 {

    private final y0_2[] periods;

    public a1_2(y0_2... periods) {
        this.periods = periods;
    }

    public boolean p() {
        return periods.length == 0;
    }

    // The index of the period with this uid, -1 if there is none.
    public int b(Object uid) {
        for (int index = 0; index < periods.length; index++) {
            if (periods[index].b.equals(uid)) {
                return index;
            }
        }
        return -1;
    }

    public Object l(int index) {
        return periods[index].b;
    }

    // Fills period with the period at index; without ids its uid stays null.
    public y0_2 f(int index, y0_2 period, boolean setIds) {
        y0_2 source = periods[index];
        return period.set(setIds ? source.b : null, source.d, source.e, source.g);
    }
}
