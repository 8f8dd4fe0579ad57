/*
 * RequestOptions subclass whose overrides call the parent method and cast the result back to
 * GlideOptions. This keeps chained option calls in this type, and any other result type fails with
 * ClassCastException. downsample routes through this class's own set, and transform routes through
 * the two-argument transform. GlideRequestManager wraps any non-GlideOptions options in a new
 * instance before storing them.
 */
package app.tasks;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions {
    public BaseRequestOptions set(Option option, Object value) {
        return (GlideOptions) super.set(option, value);
    }

    public GlideOptions applyOptions(RequestOptions options) {
        return (GlideOptions) super.apply(options);
    }

    public BaseRequestOptions apply(BaseRequestOptions other) {
        return (GlideOptions) super.apply(other);
    }

    public BaseRequestOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    public BaseRequestOptions f_4() {
        return (GlideOptions) super.f_4();
    }

    /**
     * Both clone() and f_4() return super.f_4(), so the two calls give the same result.
     */
    public Object clone() {
        return (GlideOptions) super.f_4();
    }

    public BaseRequestOptions downsample(DownsampleStrategy option) {
        // The strategy is stored under DownsampleStrategy.OPTION through this class's set, which
        // casts back to GlideOptions.
        return (GlideOptions) set(DownsampleStrategy.OPTION, option);
    }

    public BaseRequestOptions transform(BitmapTransformation d) {
        // Calls the two-argument transform with true, and the cast expects that call to return a
        // GlideOptions.
        return (GlideOptions) transform(d, true);
    }

    /**
     * Sets isLocked on this instance and returns it directly, unlike the other overrides, which go
     * through super.
     */
    public BaseRequestOptions lock() {
        this.isLocked = true;
        return this;
    }

    public BaseRequestOptions c() {
        return (GlideOptions) super.c();
    }

    public BaseRequestOptions w() {
        return (GlideOptions) super.w();
    }

    public BaseRequestOptions u() {
        return (GlideOptions) super.u();
    }

    public BaseRequestOptions v() {
        return (GlideOptions) super.v();
    }

    public BaseRequestOptions A() {
        return (GlideOptions) super.A();
    }

    public BaseRequestOptions decode(Class cls) {
        return (GlideOptions) super.decode(cls);
    }

    public BaseRequestOptions M() {
        return (GlideOptions) super.M();
    }

    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy l) {
        return (GlideOptions) super.diskCacheStrategy(l);
    }

    public BaseRequestOptions H(b7.b_2 transformation) {
        return (GlideOptions) super.H(transformation);
    }

    public BaseRequestOptions S() {
        return (GlideOptions) super.S();
    }

    public BaseRequestOptions placeholder(int placeholderResId) {
        return (GlideOptions) super.placeholder(placeholderResId);
    }
}
