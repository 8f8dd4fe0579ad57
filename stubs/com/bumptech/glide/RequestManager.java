// Stand-in for Glide's RequestManager: makes requests that start from its default options.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {

    public final Glide glide;
    public final Context context;
    public y6.g_2 requestOptions;

    public RequestManager(Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, u9.f_2 treeNode, Context context) {
        this.glide = glide;
        this.context = context;
        setRequestOptions(new y6.g_2());
    }

    public RequestBuilder as(Class resourceClass) {
        return new RequestBuilder(glide, this, resourceClass, context);
    }

    /**
     * A request for a bitmap.
     */
    public RequestBuilder h() {
        return as(Bitmap.class);
    }

    public RequestBuilder load(String string) {
        return as(Drawable.class).d0(string);
    }

    public RequestBuilder load(Object model) {
        return as(Drawable.class).d0(model);
    }

    /**
     * Keeps a copy, so later changes to the given options don't reach new requests.
     */
    public void setRequestOptions(y6.g_2 options) {
        this.requestOptions = (y6.g_2) options.f_4();
    }
}
