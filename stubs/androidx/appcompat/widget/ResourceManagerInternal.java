// Stand-in for androidx appcompat's ResourceManagerInternal: loads drawables.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceManagerInternal {

    public Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
