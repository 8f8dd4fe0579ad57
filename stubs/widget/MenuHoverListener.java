// Stand-in for appcompat's MenuItemHoverListener: told when the pointer enters and leaves menu items.
package widget;

import android.view.MenuItem;

import menu.MenuEntry;
import menu.MenuModel;

public interface MenuHoverListener {

    void onMenuItemActionDone(MenuModel item, MenuItem currItem);

    void dispatchMenuItemSelected(MenuModel item, MenuEntry menuItem);
}
