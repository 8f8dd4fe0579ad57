// Stand-in for media3's posted state update: tells the container's listener the new value.
package util;

import state.StateContainer;

public class ValueUpdateTask implements Runnable {
    public final StateContainer container;
    public final Object value;
    public final int kind;

    public ValueUpdateTask(StateContainer container, Object value, int kind) {
        this.container = container;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        container.listener.accept(value);
    }
}
