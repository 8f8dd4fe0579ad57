package app.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Work run on an executor whose result is delivered to result (DispatchTask kind 11).
 */
public class AsyncCall {
    public final AsyncResult result = new AsyncResult();

    public AsyncCall(Executor executor, Callable<?> work) {
        executor.execute(new DispatchTask(new AsyncCallWork(this, work), 11));
    }
}
