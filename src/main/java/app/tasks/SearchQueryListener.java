/*
 * Forwards query events from the live screen's search. Each change passes the text as a String to
 * SearchHelper.search, and finishing the query hides the activity's search.
 */
package app.tasks;

import app.search.QueryListener;
import app.search.SearchHelper;

import com.fongmi.android.tv.ui.activity.LiveActivity;

public final class SearchQueryListener extends QueryListener {

    public final LiveActivity activity;

    public SearchQueryListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryChanged(CharSequence s) {
        SearchHelper.search(s.toString());
    }

    @Override
    public void onQueryDone() {
        activity.hideSearch(null);
    }
}
