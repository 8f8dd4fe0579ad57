package app.tasks;

import app.search.SearchHelper;

import com.fongmi.android.tv.ui.activity.LiveActivity;

/**
 * Bridges search input to SearchHelper and hides the activity's search through hideSearch(null).
 */
public final class SearchQueryListener extends com.bumptech.glide.d {

    public final LiveActivity activity;

    public SearchQueryListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void B(CharSequence s) {
        SearchHelper.search(s.toString());
    }

    @Override
    public void C() {
        activity.hideSearch(null);
    }
}
