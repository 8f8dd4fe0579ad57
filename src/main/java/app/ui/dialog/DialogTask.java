package app.ui.dialog;

import app.holder.StateHolder;

/**
 * A task run from a dialog: the dialog's owner and the item it acts on.
 */
public class DialogTask {

    public final Object owner;
    public final Object data;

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
}
