// Stand-in for Material Components' SideSheetBehavior: its state (h), drag helper (i) and settle
// tracker.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior {
    public int h = 3;
    public ViewDragHelper i;
    public View view;
    public final v9.f_2 tracker = new v9.f_2(this);

    public SideSheetBehavior(View view) {
        this.view = view;
        this.i = new ViewDragHelper(view);
    }

    // Slides the sheet to the left edge, ending in the state.
    public void y(int left, int state) {
        h = 2;
        i.smoothSlideViewTo(left);
        tracker.a(state);
    }

    // Sets the state.
    public void x(int state) {
        h = state;
    }
}
