/*
 * Holds the views of one layout with a LinearLayoutCompat at its top, which getRoot passes back.
 * All ten fields are final and set once by the constructor, so a binding cannot be pointed at
 * other views after creation.
 */
package ui.screen;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogButtonsBinding implements ViewBinding {

    public final LinearLayoutCompat root;
    public final MaterialButton positiveButton;
    public final LinearLayoutCompat leftPanel;
    public final MaterialButton negativeButton;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView hintText;
    public final MaterialTextView noteText;
    public final MaterialTextView footerText;
    public final LinearLayoutCompat footer;

    /**
     * Arguments bind by position only; the two MaterialButtons and the five MaterialTextViews
     * share types, so swapping any of them still compiles but wires the wrong view to the field.
     */
    public DialogButtonsBinding(LinearLayoutCompat root, MaterialButton positiveButton, LinearLayoutCompat leftPanel, MaterialButton negativeButton, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView hintText, MaterialTextView noteText, MaterialTextView footerText, LinearLayoutCompat footer) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.leftPanel = leftPanel;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.footerText = footerText;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
