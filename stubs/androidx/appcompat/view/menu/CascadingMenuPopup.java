// Stand-in for appcompat's CascadingMenuPopup: its shown menus, oldest first, and the hover handler.
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.MenuItemHoverListener;

import java.util.ArrayList;

public class CascadingMenuPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList<CascadingMenuInfo> showingMenus = new ArrayList<>();

    // A menu the popup shows.
    public static class CascadingMenuInfo {
        public final MenuBuilder menu;

        public CascadingMenuInfo(MenuBuilder menu) {
            this.menu = menu;
        }
    }

    // The runnable its hover listener posts: closes the menu shown after the hovered one and opens
    // the hovered item's submenu.
    public static class HoverTask implements Runnable {
        final CascadingMenuInfo next;
        final MenuItemImpl entry;
        final MenuBuilder menu;

        // The listener that posts the task is not needed to run it.
        public HoverTask(MenuItemHoverListener listener, CascadingMenuInfo next, MenuItemImpl entry, MenuBuilder menu) {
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
}
