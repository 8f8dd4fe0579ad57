package ui.screen;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.media.session.r_2;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.SideMenuBinding;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each binding of ui/screen, built from real views, holds each view and nested binding it was
 * given, and getRoot gives the root of its variant.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenBindingsTest {

    @SuppressWarnings("unchecked")
    private static Object[] parts(Constructor<?> constructor, int variant, Object... nested) throws Exception {
        Class<?>[] types = constructor.getParameterTypes();
        Object[] parts = new Object[types.length];
        int next = 0;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) {
                parts[i] = variant;
            } else if (View.class.isAssignableFrom(types[i])) {
                parts[i] = types[i].getConstructor(Context.class).newInstance(RuntimeEnvironment.getApplication());
            } else {
                parts[i] = nested[next++];
            }
        }
        return parts;
    }

    /**
     * Builds the binding through its constructor whose first parameter has the given type, checks
     * that it holds every part and that getRoot gives the root (the first part) or the view given.
     */
    private static <T extends d5.a_2> T check(Class<T> binding, Class<?> first, int variant, Object... nested) throws Exception {
        for (Constructor<?> constructor : binding.getConstructors()) {
            if (constructor.getParameterTypes()[0] == first) {
                Object[] parts = parts(constructor, variant, nested);
                T built = binding.cast(constructor.newInstance(parts));
                assertSame(parts[0], built.getRoot());
                assertHolds(built, parts);
                return built;
            }
        }
        throw new AssertionError(first.getSimpleName());
    }

    private static void assertHolds(Object binding, Object... parts) throws IllegalAccessException {
        Set<Object> held = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Field field : binding.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                held.add(field.get(binding));
            }
        }
        for (Object part : parts) {
            assertTrue(part instanceof Integer || held.contains(part));
        }
    }

    private static r_2 info() {
        return new r_2(new FrameLayout(RuntimeEnvironment.getApplication()), null, null);
    }

    @Test
    public void rowBindingsGiveTheirRootInEveryVariant() throws Exception {
        for (int variant = 0; variant < 13; variant++) {
            check(ItemLabelPairBinding.class, MaterialTextView.class, variant);
            check(CustomListBinding.class, CustomRecyclerView.class, variant);
            check(DualListBinding.class, RecyclerView.class, variant);
            check(ItemActionBinding.class, LinearLayoutCompat.class, variant);
            check(ItemLabelBinding.class, LinearLayoutCompat.class, variant);
            check(ItemSliderBinding.class, LinearLayoutCompat.class, variant);
            check(ItemTitleBinding.class, LinearLayoutCompat.class, variant);
            check(ToolbarListBinding.class, LinearLayoutCompat.class, variant);
        }
        ItemTitleBinding title = check(ItemTitleBinding.class, LinearLayoutCompat.class, 0);
        assertSame(title.rootLayout, new ItemTitleBinding(title.rootLayout, title.titleText, title.subtitleText, title.image).getRoot());
        check(DialogButtonsBinding.class, LinearLayoutCompat.class, 0);
        check(InfoGridBinding.class, LinearLayoutCompat.class, 0);
        check(LiveControlBinding.class, FrameLayout.class, 0);
    }

    @Test
    public void controlPanelVariantZeroGivesRootLayoutAndVariantOneTheOverlay() throws Exception {
        assertSame(1, check(ControlPanelBinding.class, FrameLayout.class, 0).variant);
        for (Constructor<?> constructor : ControlPanelBinding.class.getConstructors()) {
            if (constructor.getParameterTypes()[0] == LinearLayoutCompat.class) {
                Object[] parts = parts(constructor, 0);
                ControlPanelBinding binding = (ControlPanelBinding) constructor.newInstance(parts);
                assertSame(parts[0], binding.getRoot());
                // This layout's five unused texts are not held.
                assertHolds(binding, Arrays.copyOfRange(parts, 0, 10));
                assertHolds(binding, Arrays.copyOfRange(parts, 15, parts.length));
            }
        }
    }

    @Test
    public void seekControlTextVariantsGiveTheScrollViewAndVariantTwoTheRelativeLayout() throws Exception {
        SeekControlBinding header = check(SeekControlBinding.class, HorizontalScrollView.class, 1);
        assertSame(HorizontalScrollView.class, check(SeekControlBinding.class, HorizontalScrollView.class, 0).getRoot().getClass());
        assertSame(RelativeLayout.class, check(SeekControlBinding.class, RelativeLayout.class, 2, header, info()).getRoot().getClass());
    }

    @Test
    public void screensHoldTheirNestedBindings() throws Exception {
        SeekControlBinding seek = check(SeekControlBinding.class, HorizontalScrollView.class, 0);
        LiveControlBinding live = check(LiveControlBinding.class, FrameLayout.class, 0);
        check(PlayerLayoutBinding.class, FrameLayout.class, 0, seek, live);
        PlayerControlBinding control = check(PlayerControlBinding.class, RelativeLayout.class, 0, seek, info());
        ControlPanelBinding panel = check(ControlPanelBinding.class, FrameLayout.class, 0);
        check(VideoDetailBinding.class, View.class, 0, control, panel);
        check(MainScreenBinding.class, CoordinatorLayout.class, 0, new SideMenuBinding(new LinearLayoutCompat(RuntimeEnvironment.getApplication())));
    }
}
