/*
 * Maps each cache file format to the file name extension that cache file names end with.
 */
package app.storage;

public enum CacheFormat {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");


    public final String extension;

    CacheFormat(String ext) {
        this.extension = ext;
    }

    @Override
    public final String toString() {
        return this.extension;
    }
}
