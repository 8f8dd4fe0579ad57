// Stand-in for media3's ListenerSet: hands each event, with its flag, to every listener.
package player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public class ListenerSet {
    public final List<BiConsumer<Integer, Object>> listeners = new CopyOnWriteArrayList<>();

    public void sendEvent(int eventFlag, Object event) {
        for (BiConsumer<Integer, Object> listener : listeners) listener.accept(eventFlag, event);
    }
}
