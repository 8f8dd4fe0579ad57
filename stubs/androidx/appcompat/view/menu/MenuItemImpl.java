// Stand-in for appcompat's MenuItemImpl: a menu's item and its id.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public class MenuItemImpl {
    public final int id;
    public final MenuItem item;

    public MenuItemImpl(MenuItem item) {
        this.item = item;
        this.id = item.getItemId();
    }
}
