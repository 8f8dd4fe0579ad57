// Stand-in for Material's BottomSheetDialog.
package com.google.android.material.bottomsheet;

import android.content.Context;

public class BottomSheetDialog extends androidx.appcompat.app.AppCompatDialog {

    public BottomSheetDialog(Context context) {
        super(context);
    }
}
