// Stand-in for media3's ExtractorInput: its position, length and peekFully.
package androidx.media3.extractor;

/**
 * Stream bytes read from a position; peeking does not move it.
 */
public class ExtractorInput {

    public final byte[] data;
    public long position;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    public long getPosition() {
        return position;
    }

    public long getLength() {
        return data.length;
    }

    /**
     * Copies length bytes from the current position into target at offset.
     */
    public void peekFully(int offset, int length, byte[] target) {
        System.arraycopy(data, (int) position, target, offset, length);
    }
}
