// Stand-in for Glide's Downsampler, for its DecodeCallbacks.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.IOException;

public final class Downsampler {

    /**
     * Told by the decoder when bounds are read and when a bitmap is decoded.
     */
    public interface DecodeCallbacks {
        void onObtainBounds();

        void onDecodeComplete(Bitmap bitmap, BitmapPool pool) throws IOException;
    }
}
