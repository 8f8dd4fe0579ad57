// Stand-in for media3's NetworkTypeObserver.Receiver: rechecks the network type on each connectivity change.
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.task.DispatchRunnable;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public final Object observer;
    public final int kind;

    public NetworkChangeReceiver(Object observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new DispatchRunnable(this, context, 28).run();
    }
}
