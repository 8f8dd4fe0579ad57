// Stand-in for Glide's ResourceEncoder.
package com.bumptech.glide.load;

import java.io.File;

/**
 * Writes a decoded resource to a cache file.
 */
public interface ResourceEncoder {
    boolean encode(Object resource, File file, Options options);

    /**
     * 2 means the transformed resource is written.
     */
    int getEncodeStrategy(Options options);
}
