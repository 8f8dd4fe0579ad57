// Stand-in for a shrunk frame callback: runs its task on the next frame.
package h4;

import android.view.Choreographer;

public class c_2 implements Choreographer.FrameCallback {
    public final Runnable task;
    public final int kind;

    public c_2(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (kind == 1) {
            task.run();
        }
    }
}
