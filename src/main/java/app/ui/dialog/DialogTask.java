package app.ui.dialog;

import app.holder.StateHolder;

/**
 * A task run from a dialog: the dialog's owner and the item it acts on.
 */
public class DialogTask {

    public final Object owner;
    public final Object data;
    // Told when the task is done (DoneListener); may be null.
    public Object callback;

    public DialogTask(Object owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    /**
     * Shows the owner's dialog.
     */
    public void start() {
        ((StateHolder) owner).dialog.show();
    }

    /**
     * Closes the owner's dialog.
     */
    public void finish() {
        ((StateHolder) owner).dialog.dismiss();
    }
}
