// Stand-in for Material Components' MaterialAlertDialogBuilder: makes an appcompat AlertDialog
// (g.g_2) that shows the view it was given.
package com.google.android.material.dialog;

import android.content.Context;
import android.view.View;

import g.g_2;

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

    public g_2 create() {
        g_2 dialog = new g_2(context);
        if (view != null) {
            dialog.setContentView(view);
        }
        return dialog;
    }
}
