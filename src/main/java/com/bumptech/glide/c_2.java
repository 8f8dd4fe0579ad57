package com.bumptech.glide;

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
public final class c_2 {

    /**
     * The app's cache folder.
     */
    public static File b() {
        return App.instance.getCacheDir();
    }

    /**
     * Deletes the file, or the folder with everything under it.
     */
    public static void f(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                f(child);
            }
        }
        file.delete();
    }

    /**
     * Writes the stream into the file, making its folder, and closes the stream.
     */
    public static void g(File file, InputStream stream) throws IOException {
        file.getParentFile().mkdirs();
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
    }

    /**
     * The text of the backup restored into a folder, or "" when it can't be read.
     */
    public static String K(File dir) {
        try {
            return new String(Files.readAllBytes(new File(dir, "backup.json").toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
