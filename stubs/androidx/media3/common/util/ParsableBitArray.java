// Stand-in for media3's ParsableBitArray.
package androidx.media3.common.util;

/**
 * Reads a byte array bit by bit, most significant bit first.
 */
public final class ParsableBitArray {

    public byte[] data;
    public int limit;
    private int bitPosition;

    public ParsableBitArray(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /**
     * Takes a byte position in this stub; media3's setPosition takes a bit position, and its
     * setBytePosition takes bytes.
     */
    public void setPosition(int bytePosition) {
        bitPosition = bytePosition * 8;
    }

    public void skipBits(int count) {
        if (bitPosition + count > limit * 8) {
            throw new IllegalStateException("past the limit of " + limit + " bytes");
        }
        bitPosition += count;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = data[(bitPosition + i) >> 3] >> (7 - ((bitPosition + i) & 7)) & 1;
            value = value << 1 | bit;
        }
        skipBits(count);
        return value;
    }
}
