// Stand-in for zxing-android-embedded's SourceData: a camera frame, its rotation and image format.
package scanner;

import camera.FrameData;

public class SourceData {
    public final FrameData frame;
    public final int rotation;
    public final int imageFormat;

    public SourceData(FrameData frame, int rotation, int imageFormat) {
        this.frame = frame;
        this.rotation = rotation;
        this.imageFormat = imageFormat;
    }
}
