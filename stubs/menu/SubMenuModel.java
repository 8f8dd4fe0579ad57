// Stand-in for appcompat's SubMenuBuilder: a submenu opened from an item of its parent menu.
package menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuEntry item;

    public SubMenuModel(Context context, MenuModel parentMenu, MenuEntry item) {
        super(context);
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
