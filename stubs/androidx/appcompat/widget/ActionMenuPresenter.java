// Stand-in for appcompat's ActionMenuPresenter: its menu, the open submenu's id and its callback.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class ActionMenuPresenter {
    public MenuBuilder menu;
    public int openSubMenuId;
    public MenuPresenter callback;
}
