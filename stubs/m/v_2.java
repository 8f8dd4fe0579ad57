// Stand-in for androidx appcompat's AppCompatDrawableManager (shrunk m.v_2): tint filters.
package m;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class v_2 {

    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;

    public static PorterDuffColorFilter c(int color, PorterDuff.Mode mode) {
        return new PorterDuffColorFilter(color, mode);
    }
}
