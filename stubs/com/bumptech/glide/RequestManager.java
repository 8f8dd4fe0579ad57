// Stand-in for Glide's RequestManager: makes requests that start from its default options.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class RequestManager {

    public final Glide glide;
    public final Context context;
    public RequestOptions requestOptions;

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        this.glide = glide;
        this.context = context;
        setRequestOptions(new RequestOptions());
    }

    public RequestBuilder as(Class resourceClass) {
        return new RequestBuilder(glide, this, resourceClass, context);
    }

    /**
     * A request for a bitmap.
     */
    public RequestBuilder asBitmap() {
        return as(Bitmap.class);
    }

    public RequestBuilder load(String string) {
        return as(Drawable.class).loadGeneric(string);
    }

    public RequestBuilder load(Object model) {
        return as(Drawable.class).loadGeneric(model);
    }

    /**
     * Keeps a copy, so later changes to the given options don't reach new requests.
     */
    public void setRequestOptions(RequestOptions options) {
        this.requestOptions = (RequestOptions) options.f_4();
    }
}
