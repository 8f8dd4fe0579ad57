/*
 * Robolectric tests of BufferClickListener on PlayerSettingsFragment. open builds a LiveActivity
 * with the fragment attached, a slider at the given value inside an ItemSliderBinding, a
 * MapBuilderHolder holding the earlier buffer value, and a shown AlertDialog. Type 0 truncates the
 * slider value to an int, so 25.7 becomes 25, shows it in bufferText and saves it under "buffer".
 * Type 1 puts the earlier value back the same way. Both dismiss the dialog.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.holder.MapBuilderHolder;
import app.search.QueryListener;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.google.android.material.slider.Slider;

import fragment.PlayerSettingsFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.screen.ItemSliderBinding;

@RunWith(RobolectricTestRunner.class)
public class BufferClickListenerTest {

    /**
     * Set by open and read in the asserts after a click.
     */
    private PlayerSettingsFragment fragment;
    private Dialog dialog;

    // The settings screen on an activity, a shown dialog and the holder the screen hands the listener.
    private MapBuilderHolder open(int earlier, float value) {
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        fragment = new PlayerSettingsFragment();
        // commitNow attaches the fragment at once, so its binding exists before the click.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Slider slider = new Slider(activity);
        slider.setValue(value);
        MapBuilderHolder holder = new MapBuilderHolder(earlier);
        // The listener reads the value from the slider passed in here.
        holder.sliderBinding = new ItemSliderBinding(new LinearLayoutCompat(activity), slider, 0);
        holder.fragment = fragment;
        dialog = new AlertDialog(activity);
        dialog.show();
        return holder;
    }

    private void click(MapBuilderHolder holder, int type) {
        // Both tests click the positive button, so only the listener's type tells the branches
        // apart.
        new BufferClickListener(holder, type).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        // Idling lets posted UI updates and the dismissal land before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void okShowsAndSavesTheSliderValueAsAnIntOnDisk() throws Exception {
        click(open(10, 25.7f), 0);
        assertEquals("25", fragment.binding.bufferText.getText().toString());
        assertEquals(25, QueryListener.prefs().getInt("buffer", -1));
        assertFalse(dialog.isShowing());
        // What a restarted app reads: the preferences file written to disk.
        File file = new File(App.instance.getDataDir(), "shared_prefs/" + App.instance.getPackageName() + "_preferences.xml");
        // Finding the entry in the file shows the value was written to disk, not kept only in
        // memory.
        assertTrue(Files.readString(file.toPath()).contains("<int name=\"buffer\" value=\"25\" />"));
    }

    @Test
    public void otherTypesPutBackTheEarlierValue() {
        // With the slider at 25.7 and the earlier value 10, type 1 shows and stores 10.
        click(open(10, 25.7f), 1);
        assertEquals("10", fragment.binding.bufferText.getText().toString());
        assertEquals(10, QueryListener.prefs().getInt("buffer", -1));
        assertFalse(dialog.isShowing());
    }
}
