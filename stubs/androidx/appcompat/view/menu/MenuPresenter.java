// Stand-in for appcompat's MenuPresenter and its Callback.
package androidx.appcompat.view.menu;

/**
 * Declares only two of appcompat's presenter methods, and onSubMenuSelected takes a MenuBuilder,
 * not a SubMenuBuilder.
 */
public interface MenuPresenter {

    boolean onSubMenuSelected(MenuBuilder subMenu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    interface Callback {

        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder menu);
    }
}
