// Stand-in for the media player's NetworkTypeObserver listener registration (shrunk o1.w_2): the
// listener, weakly held (a), and the observer it listens to (c).
package o1;

import java.lang.ref.WeakReference;

public class w_2 {
    public final WeakReference<Object> a;
    public final x_2 c;

    public w_2(Object listener, x_2 observer) {
        this.a = new WeakReference<>(listener);
        this.c = observer;
    }
}
