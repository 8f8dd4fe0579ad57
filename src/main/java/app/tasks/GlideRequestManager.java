/*
 * RequestManager subclass that makes every request builder a GlideRequestBuilder and keeps its
 * default options as GlideOptions. This keeps the casts in its own builder-returning methods and
 * in those two classes valid.
 */
package app.tasks;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every builder from this manager is a GlideRequestBuilder, which the casts in asBitmap, load and
     * asDrawable rely on.
     */
    public RequestBuilder as(Class resourceClass) {
        return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    public RequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    public RequestBuilder load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    public RequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    public void setRequestOptions(RequestOptions options) {
        // Options that are not already GlideOptions are applied onto a new GlideOptions first, so
        // the parent only ever stores this subclass.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().applyOptions(options));
        }
    }

    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) as(Drawable.class);
    }
}
