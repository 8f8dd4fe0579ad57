package o7;

/**
 * Told when a dialog task is done: g() runs the action.
 */
public class g_2 {
    private final Runnable action;

    public g_2(Runnable action) {
        this.action = action;
    }

    public void g() {
        action.run();
    }
}
