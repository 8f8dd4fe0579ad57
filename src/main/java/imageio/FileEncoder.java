package imageio;

import java.io.File;

/**
 * Writes a decoded resource to a cache file.
 */
public interface FileEncoder {
    boolean encode(Object resource, File file, EncodeOptions options);

    /**
     * 2 means the transformed resource is written.
     */
    int getEncodeStrategy(EncodeOptions options);
}
