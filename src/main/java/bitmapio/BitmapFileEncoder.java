package bitmapio;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap as PNG when it has alpha, else as JPEG at quality 90.
 */
public class BitmapFileEncoder {

    public boolean encode(resource.HeldResource resource, File file, imageio.EncodeOptions options) {
        Bitmap bitmap = (Bitmap) resource.get();
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            app.holder.Logs.warn("BitmapEncoder", "Failed to encode Bitmap: " + e);
            return false;
        }
    }
}
