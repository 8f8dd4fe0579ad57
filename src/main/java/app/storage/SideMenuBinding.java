/*
 * ViewBinding holding only the root view given to it; getRoot returns that same view and nothing
 * else.
 */
package app.storage;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The side menu's binding, held inside MainScreenBinding.
 */
public final class SideMenuBinding implements ViewBinding {

    public final View root;

    public SideMenuBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
