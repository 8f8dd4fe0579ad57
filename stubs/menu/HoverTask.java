// Stand-in for appcompat's cascading-popup hover runnable: closes the menu shown after the hovered
// one and opens the hovered item's submenu.
package menu;

import widget.MenuHoverListener;

public class HoverTask implements Runnable {
    final ShowingMenu next;
    final MenuEntry entry;
    final MenuModel menu;

    // The listener that posts the task is not needed to run it.
    public HoverTask(MenuHoverListener listener, ShowingMenu next, MenuEntry entry, MenuModel menu) {
        this.next = next;
        this.entry = entry;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) next.menu.close(false);
        // 4 keeps the menu open while its submenu opens.
        if (entry.item.isEnabled() && entry.item.hasSubMenu()) menu.performItemAction(entry.item, 4);
    }
}
