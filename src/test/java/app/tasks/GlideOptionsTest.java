/*
 * Plain JUnit tests for GlideOptions. Every chained setter returns the same instance, and decode
 * stores its class under "decode". Copies made by clone and f_4 do not pass their changes back to
 * the original. applyOptions merges a plain RequestOptions and takes only the values that one set.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.resource.bitmap.*;
import com.bumptech.glide.request.*;

import java.util.List;

import org.junit.Test;

public class GlideOptionsTest {

    @Test
    public void chainedOptionsKeepTheTypeAndCopiesAreIndependent() {
        GlideOptions options = new GlideOptions();
        Object[] results = {options.override(8, 9), options.placeholder(4), options.decode(String.class), options.H(new b7.b_2()), options.c(),
                options.w(), options.u(), options.v(), options.A(), options.M(), options.S(), options.downsample(new DownsampleStrategy())};
        // A setter returning a new object instead of this would break chaining on the typed
        // subclass.
        for (Object result : results) {
            assertSame(options, result);
        }
        assertEquals(String.class, options.options.get("decode"));
        for (Object copy : new Object[]{options.clone(), options.f_4()}) {
            ((GlideOptions) copy).transform(new BitmapTransformation());
            assertFalse(options.options.containsKey("transform"));
        }
    }

    @Test
    public void applyingOptionsTakesOnlyWhatTheySet() {
        GlideOptions options = new GlideOptions();
        // The options set placeholder 4 and override 5×5, and plain sets only override 6×6. After
        // applying, override is [6, 6] and placeholder stays 4.
        options.placeholder(4).override(5, 5);
        RequestOptions plain = new RequestOptions();
        plain.override(6, 6);
        assertSame(options, options.applyOptions(plain));
        assertEquals(List.of(6, 6), options.options.get("override"));
        assertEquals(4, options.options.get("placeholder"));
    }
}
