// Stand-in for Glide's BitmapResource.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * A bitmap resource that goes back to its pool when released.
 */
public class BitmapResource extends Resource {
    public final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        super(bitmap);
        this.bitmapPool = bitmapPool;
    }
}
