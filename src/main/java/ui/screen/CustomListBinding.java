/*
 * Keeps two CustomRecyclerView references for layouts that share this binding. Whatever variant is
 * passed, getRoot returns primaryList, so secondaryList is reached only through its own field.
 */
package ui.screen;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

public final class CustomListBinding implements ViewBinding {

    // Tells apart the layouts that share this binding class
    public final int variant;
    public final CustomRecyclerView primaryList;
    public final CustomRecyclerView secondaryList;

    /**
     * variant is taken from the caller unchecked; any int is accepted, and values other than 0 and
     * 1 fall to the default branch in getRoot.
     */
    public CustomListBinding(CustomRecyclerView primaryList, CustomRecyclerView secondaryList, int variant) {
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
