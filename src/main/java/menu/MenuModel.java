package menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

/**
 * A menu; the framework's own menu model does the work.
 */
public class MenuModel extends MenuBuilder {

    public MenuModel(Context context) {
        super(context);
    }
}
