// Stand-in for media3's VideoSize.
package androidx.media3.common;

/**
 * A video's size in pixels.
 */
public final class VideoSize {

    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
