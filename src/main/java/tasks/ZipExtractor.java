/*
 * Walks the archive entry by entry, writing each file or folder under the target folder and
 * creating missing parent folders along the way.
 */
package tasks;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a zip file into a folder; a failure is logged and leaves what was unpacked so far.
 */
public final class ZipExtractor {

    public static void extract(File zip, File dir) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                File out = new File(dir, entry.getName());
                // Skips any entry whose resolved path leaves dir; for example, "../a" resolves
                // beside dir. The added separator also drops a name that resolves to dir itself.
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) continue;
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // An entry may arrive without a directory entry for its parent, so the parent
                // folders are made before the file is opened.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    in.transferTo(os);
                }
            }
        } catch (IOException e) {
            Log.w("ZipExtractor", "extract " + zip, e);
        }
    }
}
