// Stand-in for Glide's RecyclableBufferedInputStream.
package com.bumptech.glide.load.resource.bitmap;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * A buffered stream that the decoder marks and resets; marklimit bounds how far reset reaches.
 */
public class RecyclableBufferedInputStream extends FilterInputStream {
    public byte[] buf;
    public int marklimit;

    public RecyclableBufferedInputStream(InputStream in, byte[] buffer) {
        super(in);
        this.buf = buffer;
    }
}
