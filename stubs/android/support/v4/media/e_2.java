// Stand-in for the support library's MediaBrowserCompat.ServiceBinderWrapper (shrunk e_2).
package android.support.v4.media;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public class e_2 {

    private final Messenger service;

    public e_2(Messenger service) {
        this.service = service;
    }

    // Sends a request of this kind to the service; replies go to callbacks.
    public void N(int what, Bundle data, Messenger callbacks) throws RemoteException {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 1;
        message.setData(data);
        message.replyTo = callbacks;
        service.send(message);
    }
}
