// Stand-in for the media player's NetworkTypeObserver listener registration (shrunk o1.w_2): the
// listener, weakly held (a), and the observer it listens to (c).
package o1;

import androidx.media3.common.util.NetworkTypeObserver;

import java.lang.ref.WeakReference;

public class w_2 {
    public final WeakReference<Object> a;
    public final NetworkTypeObserver c;

    public w_2(Object listener, NetworkTypeObserver observer) {
        this.a = new WeakReference<>(listener);
        this.c = observer;
    }
}
