package app.tasks;

import java.util.concurrent.CompletableFuture;

/**
 * A result to come; deliver(value) delivers it.
 */
public class AsyncResult extends CompletableFuture<Object> {

    public void deliver(Object value) {
        complete(value);
    }
}
