/*
 * Checks CacheClearTask against a SettingsPage whose cache TextView shows the cache size. Given 0,
 * the task deletes everything under the app cache directory, nested folders included, then
 * refreshes the text. Given 1, it only refreshes, showing the byte total of files at any depth.
 * The text arrives through the main looper, so both tests poll with awaitText.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.setting.SettingsPage;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheClearTaskTest {

    static File write(File file, int bytes) throws Exception {
        // Parent folders are made first because the test paths nest below the cache directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    // The page measures on a thread of its own and posts the text to the main thread.
    static void awaitText(TextView view, String expected) throws Exception {
        // contentEquals compares the displayed CharSequence directly; polling stops after 500
        // rounds of 10 ms.
        for (int i = 0; i < 500 && !expected.contentEquals(view.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, view.getText().toString());
    }

    @Test
    public void clearsTheCacheThenRefreshesThePageOnTheMainThread() throws Exception {
        File nested = write(new File(App.instance.getCacheDir(), "img/a/b.jpg"), 300);
        SettingsPage page = new SettingsPage(new TextView(App.instance));
        // Running on another thread and joining guarantees the deletion has finished before the
        // assertions.
        Thread worker = new Thread(new CacheClearTask(page, 0));
        worker.start();
        worker.join();
        assertFalse(nested.exists());
        assertFalse(new File(App.instance.getCacheDir(), "img").exists());
        // Right after join the text is still empty, because the update waits in the paused main
        // looper until awaitText idles it.
        assertEquals("", page.cache.getText().toString());
        awaitText(page.cache, "None");
    }

    @Test
    public void otherKindsOnlyRefreshWithTheSizeOfAllFilesUnderTheCache() throws Exception {
        File top = write(new File(App.instance.getCacheDir(), "top.bin"), 100);
        File deep = write(new File(App.instance.getCacheDir(), "x/y/deep.bin"), 23);
        SettingsPage page = new SettingsPage(new TextView(App.instance));
        new CacheClearTask(page, 1).run();
        assertTrue(top.exists() && deep.exists());
        // 100 plus 23: the top-level file and the deeply nested one are summed.
        awaitText(page.cache, "123 bytes");
    }
}
