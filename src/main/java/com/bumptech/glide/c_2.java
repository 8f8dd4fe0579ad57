package com.bumptech.glide;

import com.fongmi.android.tv.App;

import java.io.File;

/**
 * This app's file helpers: the cache folder and deleting a file tree.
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
}
