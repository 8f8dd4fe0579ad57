// Stand-in for zxing-android-embedded's raw camera frame: its bytes and size.
package camera;

public class FrameData {
    public final byte[] data;
    public final int width;
    public final int height;

    public FrameData(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
