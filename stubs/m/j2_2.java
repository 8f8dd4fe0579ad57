// Stand-in for androidx appcompat's ResourceManagerInternal (shrunk m.j2_2): loads drawables.
package m;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class j2_2 {

    public Drawable c(Context context, int id) {
        return context.getDrawable(id);
    }
}
