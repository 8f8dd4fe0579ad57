/*
 * Tab page that shows the tab_center string resource as its text.
 */
package pages;

import com.yoyo.android.tv.R;

public class CenterTabFragment extends TextTabFragment {

    public CenterTabFragment() {
        super(R.string.tab_center);
    }
}
