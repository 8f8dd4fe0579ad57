// Stand-in for media3's FlagSet.
package androidx.media3.common;

import android.util.SparseBooleanArray;

/**
 * A set of int flags, kept in ascending order.
 */
public class FlagSet {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public FlagSet(int... flags) {
        for (int flag : flags) {
            this.flags.append(flag, true);
        }
    }

    public int get(int index) {
        return flags.keyAt(index);
    }
}
