/*
 * Holds a toolbar, a ProgressLayout and a RecyclerView under a LinearLayoutCompat root for layouts
 * that share this binding. getRoot returns rootLayout for variant 0 and for every other value, so
 * variant changes nothing about the root.
 */
package ui.screen;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarListBinding implements ViewBinding {

    // Tells apart the layouts that share this binding class
    public final int variant;
    public final LinearLayoutCompat rootLayout;
    public final ProgressLayout progress;
    public final RecyclerView recycler;
    public final MaterialToolbar toolbar;

    /**
     * Fields are set straight from the arguments, and variant is stored without a range check.
     */
    public ToolbarListBinding(LinearLayoutCompat rootLayout, ProgressLayout progress, RecyclerView recycler, MaterialToolbar toolbar, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.progress = progress;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
