// Stand-in for zxing-android-embedded's RawImageData, a camera frame: its bytes and size.
package com.journeyapps.barcodescanner;

public class RawImageData {
    public final byte[] data;
    public final int width;
    public final int height;

    public RawImageData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
