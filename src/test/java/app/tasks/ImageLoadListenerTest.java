/*
 * Robolectric tests for ImageLoadListener, built from a view, a URL, a key and a flag. A failed
 * load sets image_error for a non-empty URL or image_none for an empty one. A failure with a URL
 * and the flag true also adds the key to ImageUtil.failed. A successful load leaves both the view
 * and the failed set untouched.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.*;
import com.fongmi.android.tv.App;
import com.yoyo.android.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadListenerTest {

    @Test
    public void aFailedLoadShowsTheFallbackAndMarksTheKeyFailed() {
        ImageView view = new ImageView(App.instance);
        // Port 1 on loopback stands for an unreachable host. Returning true tells Glide the
        // failure is handled, so the target's own error handling is skipped.
        assertTrue(new ImageLoadListener(view, "http://127.0.0.1:1/a.png", "key-a", true).onLoadFailed(new GlideException("refused")));
        assertEquals(R.drawable.image_error, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertTrue(ImageUtil.failed.contains("key-a"));
    }

    @Test
    public void anEmptyUrlFallsBackToNoImageAndSuccessChangesNothing() {
        ImageView view = new ImageView(App.instance);
        // An empty URL chooses image_none over image_error.
        new ImageLoadListener(view, "", "key-b", false).onLoadFailed(new GlideException("no url"));
        assertEquals(R.drawable.image_none, shadowOf(view.getDrawable()).getCreatedFromResId());
        ImageView loaded = new ImageView(App.instance);
        new ImageLoadListener(loaded, "u", "key-c", true).onResourceReady(new Object());
        // onResourceReady sets nothing on the view.
        assertNull(loaded.getDrawable());
        assertFalse(ImageUtil.failed.contains("key-c"));
    }
}
