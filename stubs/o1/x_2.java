// Stand-in for the media player's NetworkTypeObserver (shrunk o1.x_2): util.NetworkTypeObserver
// with listener registrations, each told by DispatchTask kind 9 now and after every change.
package o1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.tasks.DispatchTask;

import util.NetworkTypeObserver;

public class x_2 extends NetworkTypeObserver {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public x_2(Context context) {
        super(context);
    }

    public void a(Object listener) {
        w_2 registration = new w_2(listener, this);
        listeners.add(type -> handler.post(new DispatchTask(registration, 9)));
        handler.post(new DispatchTask(registration, 9));
    }

    // The network type.
    public int b() {
        return networkType;
    }
}
