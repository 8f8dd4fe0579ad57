/*
 * Callable that runs the wrapped work and returns its result or exception unchanged, keeping its
 * AsyncCall reachable.
 */
package app.tasks;

import java.util.concurrent.Callable;

/**
 * The work of a call (owner).
 */
public class AsyncCallWork implements Callable<Object> {
    public final AsyncCall owner;
    private final Callable<?> work;

    public AsyncCallWork(AsyncCall owner, Callable<?> work) {
        this.owner = owner;
        this.work = work;
    }

    @Override
    public Object call() throws Exception {
        return work.call();
    }
}
