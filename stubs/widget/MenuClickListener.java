// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener.
package widget;

import android.view.MenuItem;

public interface MenuClickListener {

    boolean onMenuItemClick(MenuItem item);
}
