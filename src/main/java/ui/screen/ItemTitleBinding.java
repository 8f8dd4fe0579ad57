/*
 * Holds a LinearLayoutCompat root, an image and two text views for layouts that share this
 * binding, and getRoot returns rootLayout for every variant. Two constructors fill the same four
 * view fields from differently ordered arguments.
 */
package ui.screen;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemTitleBinding implements ViewBinding {

    // Tells apart the layouts that share this binding class
    public final int variant;
    public final LinearLayoutCompat rootLayout;
    public final AppCompatImageView image;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    public ItemTitleBinding(LinearLayoutCompat root, AppCompatImageView image, MaterialTextView titleText, MaterialTextView subtitleText, int variant) {
        this.variant = variant;
        this.rootLayout = root;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Fixes variant to 1 and expects the image last rather than second. The image and text
     * parameter types differ, so a misordered call fails to compile rather than binding the wrong
     * view.
     */
    public ItemTitleBinding(LinearLayoutCompat root, MaterialTextView titleText, MaterialTextView subtitleText, AppCompatImageView image) {
        this.variant = 1;
        this.rootLayout = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.image = image;
    }

    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            default:
                return rootLayout;
        }
    }
}
