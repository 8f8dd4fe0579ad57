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

    private static GlideRequestBuilder builder() {
        return (GlideRequestBuilder) GlideRequestManagerTest.manager().load("a");
    }

    @Test
    public void optionsSetThroughTheBuilderKeepItsTypeAndTakeEffect() {
        GlideRequestBuilder builder = builder();
        DownsampleStrategy strategy = new DownsampleStrategy();
        BitmapTransformation crop = new BitmapTransformation();
        Object[] results = {builder.z(10, 20), builder.i(strategy), builder.Q(crop), builder.apply(new GlideOptions().k(3)),
                builder.h(new com.bumptech.glide.load.engine.DiskCacheStrategy()), builder.n(), builder.e(), builder.d(), builder.l(), builder.load(new File("f")), builder.load((Object) 5)};
        for (Object result : results) {
            assertSame(builder, result);
        }
        assertEquals(List.of(10, 20), builder.options.get("z"));
        assertSame(strategy, builder.options.get(DownsampleStrategy.OPTION));
        assertSame(crop, builder.options.get("N"));
        assertEquals(3, builder.options.get("k"));
        assertEquals(5, builder.model);
    }

    @Test
    public void everyCopyIsTypedAndIndependentAndListenersReplaceOrAdd() {
        GlideRequestBuilder builder = builder();
        ImageLoadListener first = new ImageLoadListener(null, "a", "a", true);
        builder.T(first).T(first);
        builder.Z(first);
        assertEquals(List.of(first), builder.listeners);
        for (Object copy : new Object[]{builder.clone(), builder.f_4(), builder.W_2()}) {
            GlideRequestBuilder typed = (GlideRequestBuilder) copy;
            assertNotSame(builder, typed);
            typed.c();
            typed.T(first);
            assertFalse(builder.options.containsKey("c"));
            assertEquals(List.of(first), builder.listeners);
        }
    }
}
