package app.ui.dialog;

/**
 * Told when a dialog task is done: onDone() runs the action.
 */
public class DoneListener {
    private final Runnable action;

    public DoneListener(Runnable action) {
        this.action = action;
    }

    public void onDone() {
        action.run();
    }
}
