/*
 * Robolectric tests of PushAgentClickListener, which reads a link from the input field of a
 * SlotHolder's InputDialogBinding. Type 0 with non-blank text trims the text and starts
 * VideoActivity with key "push_agent", the link as both id and name, and no pic. Blank text or
 * type 1 starts nothing. Each case tested dismisses the dialog.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import app.holder.SlotHolder;

import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.google.android.material.textfield.TextInputEditText;

import fragment.PushFragment;

import layout.InputDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushAgentClickListenerTest {

    private LiveActivity activity;
    private Dialog dialog;

    // Types the text into the push dialog's field and clicks a button of the given type.
    private void push(String text, int type) {
        // A new activity for each call, so getNextStartedActivity sees only the start made by this
        // call.
        activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        PushFragment fragment = new PushFragment();
        // Added by tag with no container and committed at once, so the fragment is attached before
        // the click.
        activity.getFragmentManager().beginTransaction().add(fragment, "push").commitNow();
        TextInputEditText input = new TextInputEditText(activity);
        input.setText(text);
        // The holder carries only the binding and the fragment; its other slots stay null or 0.
        SlotHolder holder = new SlotHolder(null, new InputDialogBinding(new FrameLayout(activity), input), fragment, null, 0);
        dialog = new AlertDialog(activity);
        dialog.show();
        new PushAgentClickListener(holder, type).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void okOpensTheTrimmedLinkInVideoActivity() {
        // The leading spaces and the trailing space and newline are trimmed away, leaving the bare
        // URL in id and name.
        push("  http://127.0.0.1:9978/movie.m3u8 \n", 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("push_agent", intent.getStringExtra("key"));
        assertEquals("http://127.0.0.1:9978/movie.m3u8", intent.getStringExtra("id"));
        assertEquals("http://127.0.0.1:9978/movie.m3u8", intent.getStringExtra("name"));
        assertNull(intent.getStringExtra("pic"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void blankInputAndCancelOnlyDismiss() {
        // Text of only spaces and a tab counts as blank.
        push(" \t ", 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());
        // Type 1 starts nothing even with a valid link.
        push("http://127.0.0.1:9978/movie.m3u8", 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }
}
