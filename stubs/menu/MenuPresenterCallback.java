// Stand-in for appcompat's MenuPresenter.Callback.
package menu;

public interface MenuPresenterCallback {

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel menu);
}
