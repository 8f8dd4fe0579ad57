/*
 * Holds two MaterialTextViews for layouts that share this binding, with labelText itself serving
 * as the root view that getRoot returns.
 */
package ui.screen;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemLabelPairBinding implements ViewBinding {

    // Tells apart the layouts that share this binding class
    public final int variant;
    public final MaterialTextView labelText;
    /**
     * Never returned by getRoot; callers reach it only through this field.
     */
    public final MaterialTextView valueText;

    public ItemLabelPairBinding(MaterialTextView labelText, MaterialTextView valueText, int variant) {
        this.variant = variant;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    public View getRoot() {
        // Variants 0 to 11 and the default branch all return labelText, so no variant value ever
        // yields valueText as the root. For example, variant 5 and variant 42 both return
        // labelText.
        switch (variant) {
            case 0:
                return labelText;
            case 1:
                return labelText;
            case 2:
                return labelText;
            case 3:
                return labelText;
            case 4:
                return labelText;
            case 5:
                return labelText;
            case 6:
                return labelText;
            case 7:
                return labelText;
            case 8:
                return labelText;
            case 9:
                return labelText;
            case 10:
                return labelText;
            case 11:
                return labelText;
            default:
                return labelText;
        }
    }
}
