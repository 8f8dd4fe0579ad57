/*
 * Robolectric tests for the GlideRequestBuilder returned by the shared manager's load. Setters and
 * loads return the same builder and store into its options map or model, and a later load replaces
 * the model. Copies from clone, f_4 and W_2 are distinct builders whose option and listener
 * changes stay off the original. Adding one listener twice and then setting it leaves a single
 * entry.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.resource.bitmap.*;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlideRequestBuilderTest {

    /**
     * The cast fails unless the manager's load returns the typed subclass.
     */
    private static GlideRequestBuilder builder() {
        return (GlideRequestBuilder) GlideRequestManagerTest.manager().load("a");
    }

    @Test
    public void optionsSetThroughTheBuilderKeepItsTypeAndTakeEffect() {
        GlideRequestBuilder builder = builder();
        DownsampleStrategy strategy = new DownsampleStrategy();
        BitmapTransformation crop = new BitmapTransformation();
        // load(new File("f")) runs before load(5), so the model checked below is 5.
        Object[] results = {builder.override(10, 20), builder.downsample(strategy), builder.transform(crop), builder.apply(new GlideOptions().placeholder(3)),
                builder.diskCacheStrategy(new com.bumptech.glide.load.engine.DiskCacheStrategy()), builder.n(), builder.e(), builder.d(), builder.l(), builder.load(new File("f")), builder.load((Object) 5)};
        for (Object result : results) {
            assertSame(builder, result);
        }
        assertEquals(List.of(10, 20), builder.options.get("override"));
        // The strategy is stored by identity under DownsampleStrategy.OPTION.
        assertSame(strategy, builder.options.get(DownsampleStrategy.OPTION));
        assertSame(crop, builder.options.get("transform"));
        assertEquals(3, builder.options.get("placeholder"));
        assertEquals(5, builder.model);
    }

    @Test
    public void everyCopyIsTypedAndIndependentAndListenersReplaceOrAdd() {
        GlideRequestBuilder builder = builder();
        ImageLoadListener first = new ImageLoadListener(null, "a", "a", true);
        builder.addListener(first).addListener(first);
        // After two adds of the same listener, listener(first) leaves a one-entry list.
        builder.listener(first);
        assertEquals(List.of(first), builder.listeners);
        for (Object copy : new Object[]{builder.clone(), builder.f_4(), builder.W_2()}) {
            GlideRequestBuilder typed = (GlideRequestBuilder) copy;
            assertNotSame(builder, typed);
            typed.c();
            // Adding to a copy's listeners must not change the original's list.
            typed.addListener(first);
            assertFalse(builder.options.containsKey("c"));
            assertEquals(List.of(first), builder.listeners);
        }
    }
}
