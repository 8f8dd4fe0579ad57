// Stand-in for Glide's RecyclableBufferedInputStream.
package com.bumptech.glide.load.resource.bitmap;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * A buffered stream that the decoder marks and resets; markLimit bounds how far reset reaches.
 */
public class RecyclableBufferedInputStream extends FilterInputStream {
    public byte[] buffer;
    public int markLimit;

    public RecyclableBufferedInputStream(InputStream in, byte[] buffer) {
        super(in);
        this.buffer = buffer;
    }
}
