// Stand-in for appcompat's ActionMenuPresenter: its menu, the open submenu's id and its callback.
package widget;

import menu.MenuCallback;
import menu.MenuModel;

public class ActionMenuController {
    public MenuModel menu;
    public int openSubMenuId;
    public MenuCallback callback;
}
