/*
 * Holds the views of a CoordinatorLayout-rooted screen, which getRoot returns. These include an
 * app bar, a toolbar, a view pager, a list and three floating action buttons. The side menu is not
 * a single view but a SideMenuBinding of its own, so its views are reached through sideMenu rather
 * than directly from this class.
 */
package ui.screen;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.storage.SideMenuBinding;

import com.fongmi.android.tv.ui.custom.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class MainScreenBinding implements ViewBinding {

    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final FloatingActionButton fabPrimary;
    public final FloatingActionButton fabSecondary;
    public final AppCompatImageView logoImage;
    public final CustomViewPager pager;
    /**
     * A nested binding rather than a View, stored exactly as given by the caller.
     */
    public final SideMenuBinding sideMenu;
    public final MaterialTextView titleText;
    public final MaterialToolbar toolbar;
    public final FloatingActionButton fabMore;
    public final RecyclerView contentList;

    /**
     * The three FloatingActionButton arguments sit at positions 3, 4 and 10, so exchanging any two
     * of them at a call site still compiles and swaps the buttons.
     */
    public MainScreenBinding(CoordinatorLayout root, AppBarLayout appBar, FloatingActionButton fabPrimary, FloatingActionButton fabSecondary, AppCompatImageView logoImage, CustomViewPager pager, SideMenuBinding sideMenu, MaterialTextView titleText, MaterialToolbar toolbar, FloatingActionButton fabMore, RecyclerView contentList) {
        this.root = root;
        this.appBar = appBar;
        this.fabPrimary = fabPrimary;
        this.fabSecondary = fabSecondary;
        this.logoImage = logoImage;
        this.pager = pager;
        this.sideMenu = sideMenu;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.fabMore = fabMore;
        this.contentList = contentList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
