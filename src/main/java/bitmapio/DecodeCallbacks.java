package bitmapio;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Told by the decoder when bounds are read and when a bitmap is decoded.
 */
public interface DecodeCallbacks {
    void onObtainBounds();

    void onDecodeComplete(Bitmap bitmap, bitmappool.BitmapRecycler pool) throws IOException;
}
