/*
 * Runnable that builds a MessageDialog from the update's name, description and owner on
 * App.instance.activity. It stores the dialog in the updater's Reference and then shows it. The
 * activity is read when run executes, not when the prompt is built.
 */
package prompts;

import com.fongmi.android.tv.App;

import helper.Reference;

import support.DialogOwner;
import support.MessageDialog;

/**
 * Shows the update's name and description (kind 0); the dialog is kept in the updater's reference.
 */
public class UpdatePrompt implements Runnable {
    public final Reference updater;
    public final DialogOwner owner;
    public final String name;
    public final String desc;
    public final int kind;

    public UpdatePrompt(Reference updater, DialogOwner owner, String name, String desc, int kind) {
        this.updater = updater;
        this.owner = owner;
        this.name = name;
        this.desc = desc;
        this.kind = kind;
    }

    @Override
    public void run() {
        MessageDialog dialog = new MessageDialog(App.instance.activity, name, desc, owner);
        // Stored before show, so the reference already holds the dialog while it is on screen.
        updater.value = dialog;
        dialog.show();
    }
}
