// Stand-in for Glide's RequestListener: told when a load fails (h) or succeeds (a).
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener {

    boolean h(GlideException error);

    void a(Object resource);
}
