// Stand-in for Material's BottomSheetDialog.
package com.google.android.material.bottomsheet;

import android.content.Context;

public class BottomSheetDialog extends g.c0_2 {

    public BottomSheetDialog(Context context) {
        super(context);
    }
}
