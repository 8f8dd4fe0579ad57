// Stand-in for the support library's MediaBrowserImplApi21 (shrunk android.support.v4.media.c_2).
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Messenger;

import app.ui.dialog.ViewStateHelper;

public class c_2 {

    public final MediaBrowser b;
    // The service's messenger and ours, set once connected to a service that gives one.
    public e_2 f;
    public Messenger g;

    public c_2(Context context, ComponentName service, ViewStateHelper callback) {
        this.b = new MediaBrowser(context, service, (b_2) callback.contentMap, null);
    }
}
