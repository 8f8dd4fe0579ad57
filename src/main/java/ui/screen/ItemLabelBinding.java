/*
 * Pairs a LinearLayoutCompat root with one MaterialTextView for layouts that share this binding.
 * getRoot returns rootLayout whatever the variant, so labelText is reached only through its own
 * field.
 */
package ui.screen;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemLabelBinding implements ViewBinding {

    // Tells apart the layouts that share this binding class
    public final int variant;
    public final LinearLayoutCompat rootLayout;
    public final MaterialTextView labelText;

    /**
     * Any int is accepted as variant and stored as given.
     */
    public ItemLabelBinding(LinearLayoutCompat root, MaterialTextView labelText, int variant) {
        this.variant = variant;
        this.rootLayout = root;
        this.labelText = labelText;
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
