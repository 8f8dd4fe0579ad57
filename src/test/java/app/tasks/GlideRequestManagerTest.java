/*
 * A Robolectric test for GlideRequestManager. Its stored request options stay GlideOptions even
 * after a plain RequestOptions is set. Every builder it returns, whether by URL, by object, as
 * bitmap or as drawable, is a GlideRequestBuilder that starts from those stored options. asBitmap
 * also sets the transcode class to Bitmap.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.*;
import com.fongmi.android.tv.App;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideRequestManagerTest {

    /**
     * Shared factory, also used by GlideRequestBuilderTest; null for the two middle arguments is
     * enough for these tests.
     */
    static GlideRequestManager manager() {
        return new GlideRequestManager(new Glide(), null, null, App.instance);
    }

    @Test
    public void everyBuilderIsTypedAndStartsFromTheStoredOptions() {
        GlideRequestManager manager = manager();
        assertTrue(manager.requestOptions instanceof GlideOptions);
        RequestOptions plain = new RequestOptions();
        plain.override(40, 30);
        // Setting a plain RequestOptions still leaves a GlideOptions stored, and that carries the
        // 40×30 override into every builder.
        manager.setRequestOptions(plain);
        assertTrue(manager.requestOptions instanceof GlideOptions);
        RequestBuilder byUrl = manager.load("http://127.0.0.1/a.png");
        for (RequestBuilder builder : List.of(byUrl, manager.load((Object) 3), manager.asBitmap(), manager.asDrawable())) {
            assertTrue(builder instanceof GlideRequestBuilder);
            assertEquals(List.of(40, 30), builder.options.get("override"));
        }
        assertEquals("http://127.0.0.1/a.png", byUrl.model);
        assertEquals(Bitmap.class, manager.asBitmap().transcodeClass);
    }
}
