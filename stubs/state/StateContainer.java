// Stand-in for media3's state holder: a value changed by transforms on its handler's thread, with the listener told of each new value.
package state;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.SystemHandlerWrapper;

import app.task.DispatchRunnable;

import player.StateTransform;

public class StateContainer {
    public Object value;
    public final Object handler;
    public final Consumer listener;

    public StateContainer(Object value, SystemHandlerWrapper handler, Consumer listener) {
        this.value = value;
        this.handler = handler;
        this.listener = listener;
    }

    public void update(StateTransform transform) {
        ((SystemHandlerWrapper) handler).post(new DispatchRunnable(this, transform, 26));
    }
}
