package app.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * A piece of fragment work run on the main thread; posted is set while a run is posted, so requests
 * made meanwhile share that one run.
 */
public class MainThreadWork {
    public boolean posted;
    private final Runnable work;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadWork(Runnable work) {
        this.work = work;
    }

    // Asks for a run.
    public void request() {
        if (!posted) {
            posted = true;
            handler.post(new DispatchTask(new MainThreadRun(this), 10));
        }
    }

    public void runWork() {
        work.run();
    }
}
