// Stand-in for WorkManager's SerialExecutor.
package androidx.work.impl.utils;

import app.task.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one after another on the wrapped executor.
 */
public class SerialExecutor implements Executor {
    final ArrayDeque<Runnable> mTasks = new ArrayDeque<>();
    final Executor mExecutor;
    Runnable mActive;

    public SerialExecutor(Executor executor) {
        this.mExecutor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        mTasks.add(new DispatchRunnable(this, task, 17));
        if (mActive == null) scheduleNext();
    }

    public synchronized void scheduleNext() {
        mActive = mTasks.poll();
        if (mActive != null) mExecutor.execute(mActive);
    }
}
