package app.tasks;

/**
 * The posted run of a fragment's work.
 */
public class MainThreadRun {
    public final MainThreadWork work;

    public MainThreadRun(MainThreadWork work) {
        this.work = work;
    }
}
