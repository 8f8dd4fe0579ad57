package ui;

import android.view.View;

import com.journeyapps.barcodescanner.BarcodeView;

/**
 * Scanner view helpers.
 */
public final class ScannerViews {

    // Shows the scanner view and gives it focus.
    public static void show(BarcodeView view) {
        view.setVisibility(View.VISIBLE);
        view.requestFocus();
    }
}
