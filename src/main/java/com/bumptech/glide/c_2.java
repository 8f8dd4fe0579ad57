package com.bumptech.glide;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's file helpers.
 */
public final class c_2 {

    /**
     * The app's cache folder.
     */
    public static File b() {
        return App.instance.getCacheDir();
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
}
