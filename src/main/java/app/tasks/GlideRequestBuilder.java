/*
 * RequestBuilder subclass whose overrides call the parent method and cast the result back to
 * GlideRequestBuilder. This keeps fluent chains in this type, and any other result type fails with
 * ClassCastException. Several entry points share one parent call: clone and f_4 use W_2, apply
 * uses U_2, all three load overloads use loadGeneric, and downsample uses this class's own set.
 * GlideRequestManager.as creates every instance.
 */
package app.tasks;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public final class GlideRequestBuilder extends RequestBuilder {
    /**
     * All four arguments pass straight to RequestBuilder. transcodeClass is the resource class
     * chosen in GlideRequestManager.as, for example Drawable for asDrawable.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Only an ImageLoadListener is accepted here, and it is passed to super.listener. Other
     * RequestListener types go through addListener.
     */
    public RequestBuilder listener(ImageLoadListener listener) {
        return (GlideRequestBuilder) super.listener(listener);
    }

    public RequestBuilder U_2(BaseRequestOptions a_) {
        return (GlideRequestBuilder) super.U_2(a_);
    }

    /**
     * apply is routed to U_2 rather than super.apply, so options applied through either name take
     * the same path.
     */
    public BaseRequestOptions apply(BaseRequestOptions other) {
        return (GlideRequestBuilder) super.U_2(other);
    }

    public RequestBuilder W_2() {
        return (GlideRequestBuilder) super.W_2();
    }

    /**
     * clone() and f_4() both return super.W_2(), the same call W_2() makes, so all three give the
     * same kind of result.
     */
    public Object clone() {
        return (GlideRequestBuilder) super.W_2();
    }

    public BaseRequestOptions f_4() {
        return (GlideRequestBuilder) super.W_2();
    }

    public RequestBuilder addListener(RequestListener listener) {
        return (GlideRequestBuilder) super.addListener(listener);
    }

    public BaseRequestOptions set(Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    public BaseRequestOptions override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    public BaseRequestOptions transform(BitmapTransformation d) {
        // Calls the two-argument transform with true, and the cast expects that call to return
        // this builder's type.
        return (GlideRequestBuilder) transform(d, true);
    }

    public BaseRequestOptions placeholder(int placeholderResId) {
        return (GlideRequestBuilder) super.placeholder(placeholderResId);
    }

    public BaseRequestOptions n() {
        return (GlideRequestBuilder) super.n();
    }

    public BaseRequestOptions downsample(DownsampleStrategy option) {
        // The strategy is stored under DownsampleStrategy.OPTION through this class's set, which
        // casts back to GlideRequestBuilder.
        return (GlideRequestBuilder) set(DownsampleStrategy.OPTION, option);
    }

    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy l) {
        return (GlideRequestBuilder) super.diskCacheStrategy(l);
    }

    /**
     * Sets isLocked on this builder and returns it without going through super.
     */
    public BaseRequestOptions lock() {
        this.isLocked = true;
        return this;
    }

    public BaseRequestOptions e() {
        return (GlideRequestBuilder) super.e();
    }

    public BaseRequestOptions d() {
        return (GlideRequestBuilder) super.d();
    }

    public BaseRequestOptions u() {
        return (GlideRequestBuilder) super.u();
    }

    public BaseRequestOptions v() {
        return (GlideRequestBuilder) super.v();
    }

    public BaseRequestOptions l() {
        return (GlideRequestBuilder) super.l();
    }

    public BaseRequestOptions w() {
        return (GlideRequestBuilder) super.w();
    }

    public BaseRequestOptions decode(Class aClass) {
        return (GlideRequestBuilder) super.decode(aClass);
    }

    public BaseRequestOptions H(b7.b_2 transformation) {
        return (GlideRequestBuilder) super.H(transformation);
    }

    /**
     * The Object, File and String overloads all pass the model to loadGeneric as given, so every
     * model type takes the same path.
     */
    public RequestBuilder load(Object model) {
        return (GlideRequestBuilder) loadGeneric(model);
    }

    public BaseRequestOptions S() {
        return (GlideRequestBuilder) super.S();
    }

    public RequestBuilder load(File model) {
        return (GlideRequestBuilder) loadGeneric(model);
    }

    public BaseRequestOptions A() {
        return (GlideRequestBuilder) super.A();
    }

    public BaseRequestOptions M() {
        return (GlideRequestBuilder) super.M();
    }

    public RequestBuilder load(String model) {
        return (GlideRequestBuilder) loadGeneric(model);
    }
}
