// Stand-in for zxing-android-embedded's CaptureManager: returns a scan to its activity and closes it.
package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.task.DispatchRunnable;

import common.Holder;

public class CaptureManager {
    public final Activity activity;
    public boolean returnBarcodeImagePath;

    public CaptureManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * A decoded barcode: its result goes back to the activity on the main thread.
     */
    public void barcodeResult(BarcodeResult result) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(new Holder(this), result, 25));
    }

    public void closeAndFinish() {
        activity.finish();
    }
}
