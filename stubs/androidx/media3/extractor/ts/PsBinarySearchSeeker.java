// Stand-in for media3's PsBinarySearchSeeker, for its int peek.
package androidx.media3.extractor.ts;

public final class PsBinarySearchSeeker {

    /**
     * The big-endian int at position.
     */
    public static int peekIntAtPosition(int position, byte[] data) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
    }
}
