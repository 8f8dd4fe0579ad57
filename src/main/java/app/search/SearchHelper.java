package app.search;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.LiveActivity;

import java.util.Locale;

public final class SearchHelper {

    /**
     * The live screen shows those of its channels whose name holds the text, ignoring case.
     */
    public static void search(String text) {
        LiveActivity activity = (LiveActivity) App.instance.activity;
        String query = text.toLowerCase(Locale.ROOT);
        activity.shown.clear();
        for (String name : activity.channels) {
            if (name.toLowerCase(Locale.ROOT).contains(query)) {
                activity.shown.add(name);
            }
        }
    }
}
