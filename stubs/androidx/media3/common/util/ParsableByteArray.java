// Stand-in for media3's ParsableByteArray.
package androidx.media3.common.util;

/**
 * A byte array read from position up to limit, big-endian.
 */
public final class ParsableByteArray {

    public byte[] data = Util.EMPTY_BYTE_ARRAY;
    public int position;
    public int limit;

    /**
     * Points at a new array of the given size, when the current one is too small, and rewinds.
     */
    public void reset(int limit) {
        reset(limit, data.length < limit ? new byte[limit] : data);
    }

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    /**
     * Copies length bytes into target at offset and moves past them.
     */
    public void readBytes(int offset, int length, byte[] target) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readInt() {
        return readUnsignedShort() << 16 | readUnsignedShort();
    }
}
