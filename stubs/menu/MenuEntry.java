// Stand-in for appcompat's MenuItemImpl: a menu's item and its id.
package menu;

import android.view.MenuItem;

public class MenuEntry {
    public final int id;
    public final MenuItem item;

    public MenuEntry(MenuItem item) {
        this.item = item;
        this.id = item.getItemId();
    }
}
