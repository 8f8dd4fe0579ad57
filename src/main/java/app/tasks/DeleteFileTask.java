/*
 * Deletes a file held by a dialog task and closes the dialog that showed it. Kind 0 reads the
 * owning StateHolder and the File from the DialogTask. Any other kind just calls start() on that
 * task.
 */
package app.tasks;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.holder.StateHolder;
import app.ui.dialog.DialogTask;

import java.io.File;

public final class DeleteFileTask implements Runnable {
    public final DialogTask target;
    public final int kind;

    public DeleteFileTask(DialogTask target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void run() {
        switch (kind) {
            case 0:
                DialogTask dialog = target;
                StateHolder binding = (StateHolder) dialog.owner;
                File file = (File) dialog.data;
                FileHelper.delete(file);
                try {
                    // The AlertDialog cast and the dismiss run inside a catch-all, so a failure
                    // there is swallowed. The file has already been deleted by then.
                    AppCompatDialog shown = (AlertDialog) binding.dialog;
                    if (shown != null) {
                        shown.dismiss();
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                target.start();
                break;
        }
    }
}
