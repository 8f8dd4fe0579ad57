// Stand-in for Material Components' MaterialAlertDialogBuilder: makes an appcompat AlertDialog
// that shows the view it was given.
package com.google.android.material.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class MaterialAlertDialogBuilder {

    private final Context context;
    private View view;

    public MaterialAlertDialogBuilder(Context context, int overrideThemeResId) {
        this.context = context;
    }

    // Sets the dialog's content view.
    public MaterialAlertDialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog(context);
        if (view != null) {
            dialog.setContentView(view);
        }
        return dialog;
    }
}
