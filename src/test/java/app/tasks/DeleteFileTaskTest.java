/*
 * Robolectric tests for DeleteFileTask, each run with a DialogTask that pairs a StateHolder's
 * dialog with a file. Kind 0 deletes the file or the whole folder tree. An AlertDialog in the
 * holder is then dismissed once the main looper is drained. A null dialog or a plain
 * AppCompatDialog does not stop the deletion, and the plain one stays showing. Kind 1 instead
 * shows the dialog and leaves the file where it is.
 */
package app.tasks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.holder.StateHolder;
import app.ui.dialog.DialogTask;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeleteFileTaskTest {

    /**
     * One activity per test instance; every file is written under its app-private files directory.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Only dialog is set on the holder, and null is allowed and exercised below.
     */
    private StateHolder holder(AppCompatDialog dialog) {
        StateHolder holder = new StateHolder();
        holder.dialog = dialog;
        return holder;
    }

    @Test
    public void deletesTheFolderWithItsContentsThenDismissesTheDialog() throws Exception {
        File folder = new File(activity.getFilesDir(), "downloads");
        // A nested file (folder/sub/movie.mp4, 10 bytes, written by the shared helper) means the
        // delete has to recurse into sub before the folder can go.
        CacheClearTaskTest.write(new File(folder, "sub/movie.mp4"), 10);
        StateHolder holder = holder(new AlertDialog(activity));
        holder.dialog.show();
        new DeleteFileTask(new DialogTask(holder, folder), 0).run();
        // Dismissal is checked only after idling the main looper, so run posts it instead of
        // dismissing inline.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(folder.exists());
        assertFalse(holder.dialog.isShowing());
    }

    @Test
    public void deletesEvenWithoutADialogOrWithTheWrongDialogType() throws Exception {
        File lone = CacheClearTaskTest.write(new File(activity.getFilesDir(), "lone.txt"), 1);
        new DeleteFileTask(new DialogTask(holder(null), lone), 0).run();
        assertFalse(lone.exists());
        File other = CacheClearTaskTest.write(new File(activity.getFilesDir(), "other.txt"), 1);
        StateHolder plain = holder(new AppCompatDialog(activity));
        plain.dialog.show();
        new DeleteFileTask(new DialogTask(plain, other), 0).run();
        assertFalse(other.exists());
        // A plain AppCompatDialog is not an AlertDialog, and it is left showing even though the
        // file was deleted.
        assertTrue(plain.dialog.isShowing());
    }

    @Test
    public void otherKindsStartTheTaskWhichShowsTheDialogAndKeepsTheFile() throws Exception {
        File file = CacheClearTaskTest.write(new File(activity.getFilesDir(), "keep.txt"), 1);
        StateHolder holder = holder(new AlertDialog(activity));
        // The dialog was never shown before this kind 1 run and is showing after it, so run shows
        // it.
        new DeleteFileTask(new DialogTask(holder, file), 1).run();
        assertTrue(holder.dialog.isShowing());
        assertTrue(file.exists());
    }
}
