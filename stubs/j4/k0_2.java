// Stand-in for a shrunk list adapter base (j4.k0_2): a() is the item count, e(count) redraws.
package j4;

import android.widget.BaseAdapter;

public abstract class k0_2 extends BaseAdapter {

    public int a() {
        return getCount();
    }

    // The items changed; count is how many there are now.
    public void e(int count) {
        if (count == 0) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }
}
