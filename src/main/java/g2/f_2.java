package g2;

import app.tasks.DispatchTask;

/**
 * A countdown: DispatchTask kind 2 counts l down under the lock a; at zero a() runs the action
 * once, and a count below zero stores an IllegalStateException in n.
 */
public class f_2 {
    public final Object a = new Object();
    public int l;
    public boolean m;
    public Exception n;
    private final Runnable action;

    public f_2(int count, Runnable action) {
        this.l = count;
        this.action = action;
    }

    // One part is done.
    public void b() {
        new DispatchTask(this, 2).run();
    }

    public void a() {
        m = true;
        action.run();
    }
}
