package layout;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The input dialog's views: its root and the text field.
 */
public final class InputDialogBinding implements ViewBinding {

    public final View root;
    public final TextInputEditText input;

    public InputDialogBinding(View root, TextInputEditText input) {
        this.root = root;
        this.input = input;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
