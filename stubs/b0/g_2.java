// Stand-in for androidx core's ContextCompat (shrunk b0.g_2): themed color state lists.
package b0;

import android.content.Context;
import android.content.res.ColorStateList;

public final class g_2 {

    public static ColorStateList b(Context context, int id) {
        return context.getColorStateList(id);
    }
}
