/*
 * Links a LinearLayoutCompat root with a Material Slider for layouts that share this binding;
 * getRoot returns rootLayout for variant 0 and for every other value.
 */
package ui.screen;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

public final class ItemSliderBinding implements ViewBinding {

    // Tells apart the layouts that share this binding class
    public final int variant;
    public final LinearLayoutCompat rootLayout;
    public final Slider slider;

    /**
     * The root argument is stored in rootLayout, and variant is kept exactly as passed.
     */
    public ItemSliderBinding(LinearLayoutCompat root, Slider slider, int variant) {
        this.variant = variant;
        this.rootLayout = root;
        this.slider = slider;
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
