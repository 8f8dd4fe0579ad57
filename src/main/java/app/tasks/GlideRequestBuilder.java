package app.tasks;

import android.content.Context;

import java.io.File;

/**
 * Same pattern as GlideOptions: each override casts the parent's result back to
 * GlideRequestBuilder, so chained calls keep this subtype.
 */
public final class GlideRequestBuilder extends com.bumptech.glide.RequestBuilder {
    public GlideRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public com.bumptech.glide.RequestBuilder Z(ImageLoadListener listener) {
        return (GlideRequestBuilder) super.Z(listener);
    }

    public com.bumptech.glide.RequestBuilder U_2(y6.a_2 a_) {
        return (GlideRequestBuilder) super.U_2(a_);
    }

    /**
     * b is routed to U_2 rather than super.b, so options applied through either name take the same
     * path.
     */
    public y6.a_2 b(y6.a_2 other) {
        return (GlideRequestBuilder) super.U_2(other);
    }

    public com.bumptech.glide.RequestBuilder W_2() {
        return (GlideRequestBuilder) super.W_2();
    }

    /**
     * clone and f_4 both delegate to W_2, giving one copy path for all three methods.
     */
    public Object clone() {
        return (GlideRequestBuilder) super.W_2();
    }

    public y6.a_2 f_4() {
        return (GlideRequestBuilder) super.W_2();
    }

    public com.bumptech.glide.RequestBuilder T(y6.f_2 listener) {
        return (GlideRequestBuilder) super.T(listener);
    }

    public y6.a_2 F(h6.g_2 option, Object value) {
        return (GlideRequestBuilder) super.F(option, value);
    }

    public y6.a_2 z(int width, int height) {
        return (GlideRequestBuilder) super.z(width, height);
    }

    public y6.a_2 Q(q6.d d) {
        return (GlideRequestBuilder) N(d, true);
    }

    public y6.a_2 k(int placeholderResId) {
        return (GlideRequestBuilder) super.k(placeholderResId);
    }

    public y6.a_2 n() {
        return (GlideRequestBuilder) super.n();
    }

    public y6.a_2 i(q6.n_2 option) {
        return (GlideRequestBuilder) F(q6.n_2.g, option);
    }

    public y6.a_2 h(j6.l_2 l) {
        return (GlideRequestBuilder) super.h(l);
    }

    /**
     * Sets x on this builder and returns it without going through super.
     */
    public y6.a_2 t() {
        this.x = true;
        return this;
    }

    public y6.a_2 e() {
        return (GlideRequestBuilder) super.e();
    }

    public y6.a_2 d() {
        return (GlideRequestBuilder) super.d();
    }

    public y6.a_2 u() {
        return (GlideRequestBuilder) super.u();
    }

    public y6.a_2 v() {
        return (GlideRequestBuilder) super.v();
    }

    public y6.a_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    public y6.a_2 w() {
        return (GlideRequestBuilder) super.w();
    }

    public y6.a_2 g(Class aClass) {
        return (GlideRequestBuilder) super.g(aClass);
    }

    public y6.a_2 H(b7.b_2 transformation) {
        return (GlideRequestBuilder) super.H(transformation);
    }

    /**
     * The Object, File and String overloads all pass the model to d0 as given, so every model type
     * takes the same path.
     */
    public com.bumptech.glide.RequestBuilder load(Object model) {
        return (GlideRequestBuilder) d0(model);
    }

    public y6.a_2 S() {
        return (GlideRequestBuilder) super.S();
    }

    public com.bumptech.glide.RequestBuilder load(File model) {
        return (GlideRequestBuilder) d0(model);
    }

    public y6.a_2 A() {
        return (GlideRequestBuilder) super.A();
    }

    public y6.a_2 M() {
        return (GlideRequestBuilder) super.M();
    }

    public com.bumptech.glide.RequestBuilder load(String model) {
        return (GlideRequestBuilder) d0(model);
    }
}
