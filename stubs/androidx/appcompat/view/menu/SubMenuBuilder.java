// Stand-in for appcompat's SubMenuBuilder: a submenu opened from an item of its parent menu.
package androidx.appcompat.view.menu;

import android.content.Context;

public class SubMenuBuilder extends MenuBuilder {
    public final MenuBuilder parentMenu;
    public final MenuItemImpl item;

    public SubMenuBuilder(Context context, MenuBuilder parentMenu, MenuItemImpl item) {
        super(context);
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public com.android.internal.view.menu.MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
