package app.storage;

import android.view.View;

import d5.a_2;

/**
 * The side menu's binding, held inside MainScreenBinding.
 */
public final class SideMenuBinding implements a_2 {

    public final View root;

    public SideMenuBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
