// Stand-in for zxing-android-embedded's BarcodeResult: the decoded result and the frame it came from.
package com.journeyapps.barcodescanner;

import com.google.zxing.Result;

public class BarcodeResult {
    public final Result result;
    public final SourceData sourceData;

    public BarcodeResult(Result result, SourceData sourceData) {
        this.result = result;
        this.sourceData = sourceData;
    }
}
