package app.tasks;

/**
 * A countdown: DispatchTask kind 2 counts count down under the lock; at zero finish() runs the
 * action once, and a count below zero stores an IllegalStateException in error.
 */
public class Countdown {
    public final Object lock = new Object();
    public int count;
    public boolean done;
    public Exception error;
    private final Runnable action;

    public Countdown(int count, Runnable action) {
        this.count = count;
        this.action = action;
    }

    // One part is done.
    public void countDown() {
        new DispatchTask(this, 2).run();
    }

    public void finish() {
        done = true;
        action.run();
    }
}
