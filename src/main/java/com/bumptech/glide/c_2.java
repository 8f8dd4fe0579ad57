package com.bumptech.glide;

import com.fongmi.android.tv.App;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * This app's file helpers.
 */
public final class c_2 {

    /**
     * The cache folder.
     */
    public static File b() {
        return App.instance.getCacheDir();
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static void f(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) f(child);
        }
        file.delete();
    }

    /**
     * A file's text, or "" when it can't be read.
     */
    public static String K(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
