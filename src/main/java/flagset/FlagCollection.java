package flagset;

import android.util.SparseBooleanArray;

/**
 * A set of int flags, kept in ascending order.
 */
public class FlagCollection {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public FlagCollection(int... flags) {
        for (int flag : flags) {
            this.flags.append(flag, true);
        }
    }

    public int flagAt(int index) {
        return flags.keyAt(index);
    }
}
