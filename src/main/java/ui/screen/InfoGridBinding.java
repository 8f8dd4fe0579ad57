/*
 * Holds the views of a layout made of thirteen rows under one LinearLayoutCompat root, which
 * getRoot returns. Each row is a LinearLayoutCompat container paired with a MaterialTextView
 * value. The pairing rests on name and position only: rowN and rowNValue are filled from adjacent
 * constructor arguments. The fields are separate rather than an array, so a caller that treats
 * every row alike must name all 26 row fields.
 */
package ui.screen;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class InfoGridBinding implements ViewBinding {

    /**
     * The outer container and the only view getRoot returns.
     */
    public final LinearLayoutCompat root;
    /**
     * Rows 1 to 13 follow one pattern: a LinearLayoutCompat field followed by the MaterialTextView
     * value field with the same number.
     */
    public final LinearLayoutCompat row1;
    public final MaterialTextView row1Value;
    public final LinearLayoutCompat row2;
    public final MaterialTextView row2Value;
    public final LinearLayoutCompat row3;
    public final MaterialTextView row3Value;
    public final LinearLayoutCompat row4;
    public final MaterialTextView row4Value;
    public final LinearLayoutCompat row5;
    public final MaterialTextView row5Value;
    public final LinearLayoutCompat row6;
    public final MaterialTextView row6Value;
    public final LinearLayoutCompat row7;
    public final MaterialTextView row7Value;
    public final LinearLayoutCompat row8;
    public final MaterialTextView row8Value;
    public final LinearLayoutCompat row9;
    public final MaterialTextView row9Value;
    public final LinearLayoutCompat row10;
    public final MaterialTextView row10Value;
    public final LinearLayoutCompat row11;
    public final MaterialTextView row11Value;
    public final LinearLayoutCompat row12;
    public final MaterialTextView row12Value;
    public final LinearLayoutCompat row13;
    public final MaterialTextView row13Value;

    /**
     * After root, the arguments alternate container then value: argument 2 is row1, argument 3 is
     * row1Value, and argument 26 is row13. Every container shares one type and every value
     * another. A call shifted by one argument fails to compile, but one shifted by a whole pair
     * compiles and silently binds each row to the wrong views.
     */
    public InfoGridBinding(LinearLayoutCompat root, LinearLayoutCompat row1, MaterialTextView row1Value, LinearLayoutCompat row2, MaterialTextView row2Value, LinearLayoutCompat row3, MaterialTextView row3Value, LinearLayoutCompat row4, MaterialTextView row4Value, LinearLayoutCompat row5, MaterialTextView row5Value, LinearLayoutCompat row6, MaterialTextView row6Value, LinearLayoutCompat row7, MaterialTextView row7Value, LinearLayoutCompat row8, MaterialTextView row8Value, LinearLayoutCompat row9, MaterialTextView row9Value, LinearLayoutCompat row10, MaterialTextView row10Value, LinearLayoutCompat row11, MaterialTextView row11Value, LinearLayoutCompat row12, MaterialTextView row12Value, LinearLayoutCompat row13, MaterialTextView row13Value) {
        this.root = root;
        this.row1 = row1;
        this.row1Value = row1Value;
        this.row2 = row2;
        this.row2Value = row2Value;
        this.row3 = row3;
        this.row3Value = row3Value;
        this.row4 = row4;
        this.row4Value = row4Value;
        this.row5 = row5;
        this.row5Value = row5Value;
        this.row6 = row6;
        this.row6Value = row6Value;
        this.row7 = row7;
        this.row7Value = row7Value;
        this.row8 = row8;
        this.row8Value = row8Value;
        this.row9 = row9;
        this.row9Value = row9Value;
        this.row10 = row10;
        this.row10Value = row10Value;
        this.row11 = row11;
        this.row11Value = row11Value;
        this.row12 = row12;
        this.row12Value = row12Value;
        this.row13 = row13;
        this.row13Value = row13Value;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
