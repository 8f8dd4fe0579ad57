// Stand-in for Material's BottomSheetDialog.
package com.google.android.material.bottomsheet;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A plain AppCompatDialog in this stub, unlike Material's, which puts its content in a draggable
 * bottom sheet.
 */
public class BottomSheetDialog extends AppCompatDialog {

    public BottomSheetDialog(Context context) {
        super(context);
    }
}
