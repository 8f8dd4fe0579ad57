package bitmapio;

import android.graphics.Bitmap;

/**
 * A bitmap resource that goes back to its pool when released.
 */
public class PooledBitmapResource extends resource.HeldResource {
    public final bitmappool.BitmapRecycler pool;

    public PooledBitmapResource(Bitmap bitmap, bitmappool.BitmapRecycler pool) {
        super(bitmap);
        this.pool = pool;
    }
}
