package app.tasks;

import app.storage.FileUtil;

import java.io.File;

public final class FileHelper {

    /**
     * Deletes the file, or the folder with its contents.
     */
    public static void delete(File file) {
        FileUtil.delete(file);
    }

    /**
     * The bytes held by the file, or by all files under the folder.
     */
    public static long getSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }
}
