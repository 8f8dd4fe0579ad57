package p7;

import app.tasks.DispatchTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Work run on an executor whose result is delivered to k (DispatchTask kind 11).
 */
public class e_2 {
    public final d_2 k = new d_2();

    public e_2(Executor executor, Callable<?> work) {
        executor.execute(new DispatchTask(new f_2(this, work), 11));
    }
}
