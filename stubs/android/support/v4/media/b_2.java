// Stand-in for the support library's ConnectionCallbackApi21 (shrunk android.support.v4.media.b_2).
package android.support.v4.media;

import android.content.Context;
import android.content.Intent;
import android.media.browse.MediaBrowser;
import android.media.session.MediaController;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.KeyEvent;

import app.ui.dialog.ViewStateHelper;

public class b_2 extends MediaBrowser.ConnectionCallback {

    private final ViewStateHelper callback;

    public b_2(ViewStateHelper callback) {
        this.callback = callback;
    }

    // Hands the media button to the session, then lets go of the browser and the broadcast.
    @Override
    public void onConnected() {
        c_2 browser = ((f_2) callback.title).a;
        Bundle extras = browser.b.getExtras();
        IBinder binder = extras == null ? null : extras.getBinder("extra_messenger");
        if (binder != null) {
            browser.f = new e_2(new Messenger(binder));
            browser.g = new Messenger(new Handler());
            try {
                browser.f.N(6, null, browser.g);
            } catch (RemoteException e) {
                browser.f = null;
            }
        }
        KeyEvent event = ((Intent) callback.dirtyKeys).getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        new MediaController((Context) callback.pendingRemovals, browser.b.getSessionToken()).dispatchMediaButtonEvent(event);
        callback.disconnectClient();
    }

    @Override
    public void onConnectionSuspended() {
        callback.disconnectClient();
    }

    @Override
    public void onConnectionFailed() {
        callback.disconnectClient();
    }
}
