/*
 * Tab page that shows the tab_trailing string resource as its text.
 */
package pages;

import com.yoyo.android.tv.R;

public class TrailingTabFragment extends TextTabFragment {

    public TrailingTabFragment() {
        super(R.string.tab_trailing);
    }
}
