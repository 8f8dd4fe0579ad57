package bytes;

public final class ByteUtil {

    /**
     * Writes the value big-endian into eight bytes from offset.
     */
    public static void putLong(byte[] bytes, int offset, long value) {
        for (int i = 7; i >= 0; i--) {
            bytes[offset + i] = (byte) value;
            value >>>= 8;
        }
    }
}
