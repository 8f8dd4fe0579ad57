package oa;

import android.os.Handler;
import android.os.Looper;

import app.tasks.DispatchTask;

/**
 * A piece of fragment work run on the main thread; b is set while a run is posted, so requests
 * made meanwhile share that one run.
 */
public class c_2 {
    public boolean b;
    private final Runnable work;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public c_2(Runnable work) {
        this.work = work;
    }

    // Asks for a run.
    public void c() {
        if (!b) {
            b = true;
            handler.post(new DispatchTask(new b_2(this), 10));
        }
    }

    public void a() {
        work.run();
    }
}
