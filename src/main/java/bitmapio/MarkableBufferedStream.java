package bitmapio;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * A buffered stream that the decoder marks and resets; markLimit bounds how far reset reaches.
 */
public class MarkableBufferedStream extends FilterInputStream {
    public byte[] buffer;
    public int markLimit;

    public MarkableBufferedStream(InputStream in, byte[] buffer) {
        super(in);
        this.buffer = buffer;
    }
}
