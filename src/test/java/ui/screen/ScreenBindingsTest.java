/*
 * Builds view binding classes by reflection from fresh views and checks which constructor
 * arguments each keeps in its public fields and that getRoot gives the first one. build picks the
 * constructor by its first parameter type, fills int parameters with the variant, view parameters
 * with new views and all others from nested in order; check then asserts the root. Bindings built
 * by earlier check calls are passed as nested parts, so screen bindings can hold row and control
 * bindings. ControlPanelBinding is also checked over part ranges, since some of its views are not
 * kept.
 */
package ui.screen;

import static org.junit.Assert.*;

import android.content.Context;
import android.support.v4.media.session.r_2;
import android.view.View;
import android.widget.*;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.storage.SideMenuBinding;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.*;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenBindingsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    // Builds the binding from new views through the constructor whose first parameter is of type first,
    // checks that it holds parts from..to; gives the parts, the binding last.
    private Object[] build(Class<?> binding, Class<?> first, int variant, int from, int to, Object... nested) throws Exception {
        // Constructors whose first parameter is not of type first are skipped; if none matches,
        // the error names the type.
        for (Constructor<?> constructor : binding.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types[0] != first) {
                continue;
            }
            // One slot beyond the parameters receives the built binding, so the caller gets the
            // arguments and the result together.
            Object[] parts = new Object[types.length + 1];
            for (int i = 0, next = 0; i < types.length; i++) {
                // ints take the variant, any View subtype is made through its Context constructor,
                // and every other parameter takes the next nested value, so nested must list those
                // in constructor order.
                parts[i] = types[i] == int.class ? variant : View.class.isAssignableFrom(types[i])
                        ? types[i].getConstructor(Context.class).newInstance(app) : nested[next++];
            }
            // copyOf drops the extra last slot before the call.
            Object built = parts[types.length] = constructor.newInstance(Arrays.copyOf(parts, types.length));
            // Identity set, so a part counts as held only if that very instance sits in a field.
            Set<Object> held = Collections.newSetFromMap(new IdentityHashMap<>());
            for (Field field : binding.getFields()) {
                // Only public fields are read; static ones add null, which no built part is.
                held.add(Modifier.isStatic(field.getModifiers()) ? null : field.get(built));
            }
            // Math.min lets callers pass 99 for the end; int parts pass without a lookup.
            for (Object part : Arrays.copyOfRange(parts, from, Math.min(to, types.length))) {
                assertTrue(part instanceof Integer || held.contains(part));
            }
            return parts;
        }
        throw new AssertionError(first.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private <T extends ViewBinding> T check(Class<T> binding, Class<?> first, int variant, Object... nested) throws Exception {
        // 0 to 99 checks every part.
        Object[] parts = build(binding, first, variant, 0, 99, nested);
        T built = (T) parts[parts.length - 1];
        assertSame(parts[0], built.getRoot());
        return built;
    }

    private r_2 info() {
        // An r_2 on a new FrameLayout with two null arguments, used as a nested part.
        return new r_2(new FrameLayout(app), null, null);
    }

    @Test
    public void rowBindingsGiveTheirRootInEveryVariant() throws Exception {
        // Variants 0 to 12 for each row binding; each must give its first view as root.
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
        // Rebuilding from a binding's own fields gives back the same root.
        assertSame(title.rootLayout, new ItemTitleBinding(title.rootLayout, title.titleText, title.subtitleText, title.image).getRoot());
        check(DialogButtonsBinding.class, LinearLayoutCompat.class, 0);
        check(InfoGridBinding.class, LinearLayoutCompat.class, 0);
    }

    @Test
    public void controlPanelVariantZeroGivesRootLayoutAndVariantOneTheOverlay() throws Exception {
        // The FrameLayout constructor stores 1 in variant even when given 0; assertSame on 1 holds
        // because small boxed Integers are cached.
        assertSame(1, check(ControlPanelBinding.class, FrameLayout.class, 0).variant);
        // This layout's five unused texts (parts 10 to 14) are not held.
        build(ControlPanelBinding.class, LinearLayoutCompat.class, 0, 0, 10);
        // Parts 15 on must be held as well, and the last part's root must be the first view.
        Object[] parts = build(ControlPanelBinding.class, LinearLayoutCompat.class, 0, 15, 99);
        assertSame(parts[0], ((ViewBinding) parts[parts.length - 1]).getRoot());
    }

    @Test
    public void seekControlTextVariantsGiveTheScrollViewAndVariantTwoTheRelativeLayout() throws Exception {
        // Variant 1, reused below as a nested part.
        SeekControlBinding header = check(SeekControlBinding.class, HorizontalScrollView.class, 1);
        assertSame(HorizontalScrollView.class, check(SeekControlBinding.class, HorizontalScrollView.class, 0).getRoot().getClass());
        // The RelativeLayout variant takes a SeekControlBinding and then an r_2 as its non-view
        // parts.
        assertSame(RelativeLayout.class, check(SeekControlBinding.class, RelativeLayout.class, 2, header, info()).getRoot().getClass());
    }

    @Test
    public void screensHoldTheirNestedBindings() throws Exception {
        SeekControlBinding seek = check(SeekControlBinding.class, HorizontalScrollView.class, 0);
        check(PlayerLayoutBinding.class, FrameLayout.class, 0, seek, check(LiveControlBinding.class, FrameLayout.class, 0));
        PlayerControlBinding control = check(PlayerControlBinding.class, RelativeLayout.class, 0, seek, info());
        check(VideoDetailBinding.class, View.class, 0, control, check(ControlPanelBinding.class, FrameLayout.class, 0));
        // SideMenuBinding is built directly on a new LinearLayoutCompat.
        check(MainScreenBinding.class, CoordinatorLayout.class, 0, new SideMenuBinding(new LinearLayoutCompat(app)));
    }
}
