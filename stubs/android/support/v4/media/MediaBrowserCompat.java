// Stand-in for the support library's MediaBrowserCompat, with its MediaBrowserImplApi21,
// ServiceBinderWrapper and ConnectionCallback's ConnectionCallbackApi21.
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.browse.MediaBrowser;
import android.media.session.MediaController;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.KeyEvent;

import app.ui.dialog.ViewStateHelper;

public class MediaBrowserCompat {

    public final MediaBrowserImplApi21 mImpl;

    /**
     * Takes the helper as its callback and no root hints, where the library takes a
     * ConnectionCallback and a Bundle of hints.
     */
    public MediaBrowserCompat(Context context, ComponentName service, ViewStateHelper callback) {
        this.mImpl = new MediaBrowserImplApi21(context, service, callback);
    }

    public static class MediaBrowserImplApi21 {

        public final MediaBrowser mBrowserFwk;
        // The service's messenger and ours, set once connected to a service that gives one.
        public ServiceBinderWrapper mServiceBinderWrapper;
        public Messenger mCallbacksMessenger;

        public MediaBrowserImplApi21(Context context, ComponentName service, ViewStateHelper callback) {
            this.mBrowserFwk = new MediaBrowser(context, service, (ConnectionCallback.ConnectionCallbackApi21) callback.contentMap, null);
        }
    }

    public static class ServiceBinderWrapper {

        private final Messenger service;

        public ServiceBinderWrapper(Messenger service) {
            this.service = service;
        }

        // Sends a request of this kind to the service; replies go to callbacks.
        public void sendRequest(int what, Bundle data, Messenger callbacks) throws RemoteException {
            Message message = Message.obtain();
            message.what = what;
            message.arg1 = 1;
            message.setData(data);
            message.replyTo = callbacks;
            service.send(message);
        }
    }

    public static class ConnectionCallback {

        public static class ConnectionCallbackApi21 extends MediaBrowser.ConnectionCallback {

            private final ViewStateHelper callback;

            public ConnectionCallbackApi21(ViewStateHelper callback) {
                this.callback = callback;
            }

            // Hands the media button to the session, then lets go of the browser and the broadcast.
            @Override
            public void onConnected() {
                MediaBrowserImplApi21 browser = ((MediaBrowserCompat) callback.title).mImpl;
                Bundle extras = browser.mBrowserFwk.getExtras();
                IBinder binder = extras == null ? null : extras.getBinder("extra_messenger");
                if (binder != null) {
                    browser.mServiceBinderWrapper = new ServiceBinderWrapper(new Messenger(binder));
                    browser.mCallbacksMessenger = new Messenger(new Handler());
                    try {
                        // Sends request 6 with no data, where the library sends a Bundle holding
                        // the package name, process id and root hints.
                        browser.mServiceBinderWrapper.sendRequest(6, null, browser.mCallbacksMessenger);
                    } catch (RemoteException e) {
                        browser.mServiceBinderWrapper = null;
                    }
                }
                KeyEvent event = ((Intent) callback.dirtyKeys).getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                new MediaController((Context) callback.pendingRemovals, browser.mBrowserFwk.getSessionToken()).dispatchMediaButtonEvent(event);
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
    }
}
