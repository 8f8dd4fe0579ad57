// Stand-in for the media player's ListenerSet: hands each event, with its flag, to every listener
// until release(), after which no event goes out.
package androidx.media3.common.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public class ListenerSet {
    public final List<BiConsumer<Integer, Object>> listeners = new CopyOnWriteArrayList<>();
    private boolean released;

    public void sendEvent(int eventFlag, Object event) {
        if (!released) for (BiConsumer<Integer, Object> listener : listeners) listener.accept(eventFlag, event);
    }

    public void release() {
        released = true;
        listeners.clear();
    }
}
