// Stand-in for Glide's BitmapPool.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Keeps spare bitmaps for reuse by later decodes.
 */
public class BitmapPool {
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    /**
     * A bitmap that can't be reused is recycled instead.
     */
    public synchronized void put(Bitmap bitmap) {
        if (bitmap.isMutable() && !bitmap.isRecycled()) {
            bitmaps.add(bitmap);
        } else {
            bitmap.recycle();
        }
    }
}
