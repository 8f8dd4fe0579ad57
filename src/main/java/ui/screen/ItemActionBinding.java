/*
 * Holds a LinearLayoutCompat root, two image views and a MaterialButton for layouts that share
 * this binding. getRoot returns rootLayout for variant 0 and for every other value alike, so the
 * variant matters only to code that reads it.
 */
package ui.screen;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ItemActionBinding implements ViewBinding {

    // Tells apart the layouts that share this binding class
    public final int variant;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final MaterialButton actionButton;

    /**
     * The parameter named root is stored in rootLayout; variant is kept as passed, with no range
     * check.
     */
    public ItemActionBinding(LinearLayoutCompat root, AppCompatImageView leftIcon, AppCompatImageView rightIcon, MaterialButton actionButton, int variant) {
        this.variant = variant;
        this.rootLayout = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionButton = actionButton;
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
