/*
 * Holds two RecyclerView references plus a variant for layouts that share this binding. getRoot
 * returns primaryList for 0, for 1 and for every other value, so secondaryList is reached only
 * through its own field.
 */
package ui.screen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {

    // Tells apart the layouts that share this binding class
    public final int variant;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;

    /**
     * Any variant value is accepted and stored as given.
     */
    public DualListBinding(RecyclerView primaryList, RecyclerView secondaryList, int variant) {
        this.variant = variant;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return primaryList;
            case 1:
                return primaryList;
            default:
                return primaryList;
        }
    }
}
