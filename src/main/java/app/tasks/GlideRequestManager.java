package app.tasks;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends com.bumptech.glide.RequestManager {
    public GlideRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every builder from this manager is a GlideRequestBuilder, which the casts in asBitmap, load and
     * asDrawable rely on.
     */
    public com.bumptech.glide.RequestBuilder as(Class resourceClass) {
        return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    public com.bumptech.glide.RequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    public com.bumptech.glide.RequestBuilder load(String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    public com.bumptech.glide.RequestBuilder load(Object model) {
        return (GlideRequestBuilder) super.load(model);
    }

    public void setRequestOptions(RequestOptions options) {
        // Options are always stored as GlideOptions; any other options are first copied into a new
        // GlideOptions, so later casts hold.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideOptions().applyOptions(options));
        }
    }

    public com.bumptech.glide.RequestBuilder asDrawable() {
        return (GlideRequestBuilder) as(Drawable.class);
    }
}
