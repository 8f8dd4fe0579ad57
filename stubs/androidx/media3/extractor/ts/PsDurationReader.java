// Stand-in for media3's PsDurationReader, for its SCR reading.
package androidx.media3.extractor.ts;

import androidx.media3.common.util.ParsableByteArray;

/**
 * Reads an MPEG-2 program stream pack header.
 */
public final class PsDurationReader {

    /**
     * The 33-bit SCR base (90 kHz) of the pack header at the position, which stays where it is.
     * Unset (-9223372036854775807) when fewer than 9 bytes are left or a marker bit is wrong.
     */
    public static long readScrValueFromPack(ParsableByteArray buffer) {
        if (buffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] b = new byte[9];
        int position = buffer.position;
        buffer.readBytes(0, 9, b);
        buffer.setPosition(position);
        if ((b[0] & 0xC4) != 0x44 || (b[2] & 0x04) != 0x04 || (b[4] & 0x04) != 0x04
                || (b[5] & 0x01) != 0x01 || (b[8] & 0x03) != 0x03) {
            return -9223372036854775807L;
        }
        return (b[0] & 0x38L) >> 3 << 30 | (b[0] & 0x03L) << 28 | (b[1] & 0xFFL) << 20
                | (b[2] & 0xF8L) >> 3 << 15 | (b[2] & 0x03L) << 13 | (b[3] & 0xFFL) << 5
                | (b[4] & 0xF8L) >> 3;
    }
}
