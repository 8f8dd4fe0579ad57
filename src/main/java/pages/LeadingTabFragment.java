/*
 * Tab page that shows the tab_leading string resource as its text.
 */
package pages;

import com.yoyo.android.tv.R;

public class LeadingTabFragment extends TextTabFragment {

    public LeadingTabFragment() {
        super(R.string.tab_leading);
    }
}
