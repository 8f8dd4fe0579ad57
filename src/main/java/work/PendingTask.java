package work;

/**
 * Work that waits until something else is ready, then runs.
 */
public final class PendingTask implements Runnable {

    private final Runnable action;

    public PendingTask(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
