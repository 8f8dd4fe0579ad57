// Stand-in for Glide's BitmapEncoder.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import app.holder.Logs;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap as PNG when it has alpha, else as JPEG at quality 90.
 */
public class BitmapEncoder {

    public boolean encode(Resource resource, File file, Options options) {
        Bitmap bitmap = (Bitmap) resource.get();
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            Logs.warn("BitmapEncoder", "Failed to encode Bitmap: " + e);
            return false;
        }
    }
}
