/*
 * A Robolectric test of the channel search in LiveActivity. Typing filters the shown adapter by
 * substring, and case does not matter. Empty text brings back the full channel list, and text with
 * no match shows nothing. The done action hides the search field.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.fongmi.android.tv.ui.activity.LiveActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchQueryListenerTest {

    /**
     * Copies the adapter's items in order so they can be compared with List.of.
     */
    private static List<String> shown(LiveActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.shown.getCount(); i++) {
            names.add(activity.shown.getItem(i));
        }
        return names;
    }

    @Test
    public void typingSearchesTheChannelsAndDoneClosesTheSearch() {
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        assertEquals(List.of("CCTV-1", "CCTV-5 Sports", "Hunan TV", "Dragon TV", "Movie Channel"), shown(activity));
        activity.search.setText("cctv");
        // "cctv" matches "CCTV-1" and "CCTV-5 Sports", so matching ignores case.
        assertEquals(List.of("CCTV-1", "CCTV-5 Sports"), shown(activity));
        activity.search.setText("");
        assertEquals(activity.channels, shown(activity));
        activity.search.setText("news");
        assertEquals(List.of(), shown(activity));
        // IME_ACTION_DONE sent through onEditorAction closes the search.
        activity.search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.GONE, activity.search.getVisibility());
    }
}
