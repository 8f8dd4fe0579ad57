package p7;

import java.util.concurrent.Callable;

/**
 * The work of a task (a).
 */
public class f_2 implements Callable<Object> {
    public final e_2 a;
    private final Callable<?> work;

    public f_2(e_2 a, Callable<?> work) {
        this.a = a;
        this.work = work;
    }

    @Override
    public Object call() throws Exception {
        return work.call();
    }
}
