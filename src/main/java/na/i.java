package na;

import android.view.View;

import com.journeyapps.barcodescanner.BarcodeView;

/**
 * Scanner view helpers.
 */
public final class i {

    // Shows the scanner view and gives it focus.
    public static void a(BarcodeView view) {
        view.setVisibility(View.VISIBLE);
        view.requestFocus();
    }
}
