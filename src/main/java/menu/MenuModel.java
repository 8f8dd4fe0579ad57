package menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

/**
 * The app's menus; the framework's menu builder holds the items.
 */
public class MenuModel extends MenuBuilder {

    public MenuModel(Context context) {
        super(context);
    }
}
