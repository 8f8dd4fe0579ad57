package app.storage;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * This app's file helpers: the cache folder, writing a stream to a file, reading a file's text and deleting a file tree.
 */
public final class FileUtil {

    /**
     * The app's cache folder.
     */
    public static File getCacheDir() {
        return App.instance.getCacheDir();
    }

    /**
     * Deletes the file, or the folder with everything under it.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Writes the stream into the file, making its folder, and closes the stream.
     */
    public static void write(File file, InputStream stream) throws IOException {
        file.getParentFile().mkdirs();
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
    }

    /**
     * The text of the backup restored into a folder, or "" when it can't be read.
     */
    public static String readBackup(File dir) {
        try {
            return new String(Files.readAllBytes(new File(dir, "backup.json").toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
