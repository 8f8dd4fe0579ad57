// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: a menu the popup shows.
package menu;

public class ShowingMenu {
    public final MenuModel menu;

    public ShowingMenu(MenuModel menu) {
        this.menu = menu;
    }
}
