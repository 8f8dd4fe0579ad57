// Stand-in for appcompat's MenuPresenter.Callback.
package menu;

public interface MenuCallback {

    boolean onSubMenuSelected(MenuModel subMenu);

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);
}
