// Stand-in for zxing-android-embedded's SourceData: a camera frame, its rotation and image format.
package com.journeyapps.barcodescanner;

public class SourceData {
    public final RawImageData frame;
    public final int rotation;
    public final int imageFormat;

    public SourceData(RawImageData frame, int rotation, int imageFormat) {
        this.frame = frame;
        this.rotation = rotation;
        this.imageFormat = imageFormat;
    }
}
