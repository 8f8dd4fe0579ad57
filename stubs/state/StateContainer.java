// Stand-in for media3's state holder: a value changed by transforms on its handler's thread, with the listener told of each new value.
package state;

import app.task.DispatchRunnable;

import player.StateTransform;

import util.HandlerWrapper;
import util.ValueConsumer;

public class StateContainer {
    public Object value;
    public final Object handler;
    public final ValueConsumer listener;

    public StateContainer(Object value, HandlerWrapper handler, ValueConsumer listener) {
        this.value = value;
        this.handler = handler;
        this.listener = listener;
    }

    public void update(StateTransform transform) {
        ((HandlerWrapper) handler).post(new DispatchRunnable(this, transform, 26));
    }
}
