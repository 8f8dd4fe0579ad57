/*
 * Robolectric tests of BaseDialogFragment through TextDialog, a subclass whose binding root is a
 * LinearLayout holding an EditText and which records its hooks. Showing it on a LiveActivity and
 * idling the main looper calls createBinding, onPrepare and onReady once each, in that order. The
 * binding root becomes the dialog's content, the window widens to match parent, and the field
 * takes focus. The window resizes for the soft keyboard and copies the activity's fullscreen flag,
 * and with fullscreen it does not enforce navigation bar contrast.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.fongmi.android.tv.ui.activity.LiveActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogFragmentTest {

    // A dialog as the app builds them on BaseDialogFragment: a binding with a text field.
    public static class TextDialog extends BaseDialogFragment {

        /**
         * Hook names in the order they were called.
         */
        final List<String> calls = new ArrayList<>();
        LinearLayout root;
        EditText field;

        @Override
        public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            root = new LinearLayout(inflater.getContext());
            field = new EditText(inflater.getContext());
            root.addView(field);
            calls.add("binding");
            // getRoot is ViewBinding's only abstract method, so a lambda returning root is a valid
            // binding.
            return () -> root;
        }

        @Override
        public void onPrepare() {
            calls.add("prepare");
        }

        @Override
        public void onReady() {
            calls.add("ready");
        }
    }

    /**
     * A fresh activity for each call; the fullscreen flag is set before showing, so the dialog can
     * copy it when its window is set up.
     */
    private TextDialog show(boolean fullscreen) {
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        if (fullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        TextDialog dialog = new TextDialog();
        dialog.show(activity.getFragmentManager(), "text");
        // Idling lets the fragment transaction run, so the dialog exists and its show listener has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsTheBindingRootAndPreparesItOnce() {
        TextDialog dialog = show(false);
        assertTrue(dialog.getDialog().isShowing());
        // The field's root view being the window's decor view shows the binding root was installed
        // as the dialog content.
        assertSame(dialog.getDialog().getWindow().getDecorView(), dialog.root.getRootView());
        assertEquals(List.of("binding", "prepare", "ready"), dialog.calls);
        // The show listener: full width, focus in the content.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getDialog().getWindow().getAttributes().width);
        assertTrue(dialog.field.hasFocus());
    }

    @Test
    public void windowResizesForTheKeyboardAndFollowsTheActivity() {
        WindowManager.LayoutParams plain = show(false).getDialog().getWindow().getAttributes();
        // Masking with SOFT_INPUT_MASK_ADJUST compares only the adjust bits and ignores the state
        // bits.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, plain.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        // Without the activity flag the dialog window is not fullscreen.
        assertEquals(0, plain.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextDialog fullscreen = show(true);
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, fullscreen.getDialog().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertFalse(fullscreen.getDialog().getWindow().isNavigationBarContrastEnforced());
    }
}
