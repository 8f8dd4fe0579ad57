// Stand-in for the media player's audio event dispatcher (shrunk j4.b_2): the audio session id
// (f_3), the handler its events run on (c) and the listeners told of a new id.
package j4;

import androidx.media3.common.util.SystemHandlerWrapper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntConsumer;

public class b_2 {
    public final CopyOnWriteArrayList<IntConsumer> a = new CopyOnWriteArrayList<>();
    public final Object c;
    public Object f_3;

    public b_2(SystemHandlerWrapper handler) {
        this.c = handler;
    }

    // Tells the listeners the audio session id.
    public void b(int sessionId) {
        for (IntConsumer listener : a) {
            listener.accept(sessionId);
        }
    }
}
