// Stand-in for the support library's MediaBrowserCompat (shrunk android.support.v4.media.f_2).
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;

import app.ui.dialog.ViewStateHelper;

public class f_2 {

    public final c_2 a;

    public f_2(Context context, ComponentName service, ViewStateHelper callback) {
        this.a = new c_2(context, service, callback);
    }
}
