// Stand-in for a shrunk media player handler wrapper (w1.s_2): runs a task on its looper.
package w1;

import android.os.Handler;
import android.os.Looper;

public class s_2 {
    private final Handler handler;

    public s_2(Looper looper) {
        this.handler = new Handler(looper);
    }

    // Runs the task there: at once when already on that thread and allowed, else posted.
    public void f(Runnable task, boolean now) {
        if (now && handler.getLooper().isCurrentThread()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
