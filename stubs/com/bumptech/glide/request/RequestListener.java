// Stand-in for Glide's RequestListener: told when a load fails or succeeds.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener {

    boolean onLoadFailed(GlideException error);

    void onResourceReady(Object resource);
}
