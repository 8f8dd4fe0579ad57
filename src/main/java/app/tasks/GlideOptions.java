package app.tasks;

/**
 * Each override casts the inherited result to GlideOptions so chained calls keep this type; the
 * casts assume the parent returns this object or a GlideOptions copy.
 */
public final class GlideOptions extends y6.g_2 {
    public y6.a_2 F(h6.g_2 option, Object value) {
        return (GlideOptions) super.F(option, value);
    }

    public GlideOptions applyOptions(y6.g_2 options) {
        return (GlideOptions) super.b(options);
    }

    public y6.a_2 b(y6.a_2 other) {
        return (GlideOptions) super.b(other);
    }

    public y6.a_2 z(int width, int height) {
        return (GlideOptions) super.z(width, height);
    }

    public y6.a_2 f_4() {
        return (GlideOptions) super.f_4();
    }

    /**
     * clone delegates to f_4, so both give the same copy.
     */
    public Object clone() {
        return (GlideOptions) super.f_4();
    }

    public y6.a_2 i(q6.n_2 option) {
        return (GlideOptions) F(q6.n_2.g, option);
    }

    public y6.a_2 Q(q6.d d) {
        return (GlideOptions) N(d, true);
    }

    /**
     * Sets x on this instance and returns it directly, unlike the other overrides, which go
     * through super.
     */
    public y6.a_2 t() {
        this.x = true;
        return this;
    }

    public y6.a_2 c() {
        return (GlideOptions) super.c();
    }

    public y6.a_2 w() {
        return (GlideOptions) super.w();
    }

    public y6.a_2 u() {
        return (GlideOptions) super.u();
    }

    public y6.a_2 v() {
        return (GlideOptions) super.v();
    }

    public y6.a_2 A() {
        return (GlideOptions) super.A();
    }

    public y6.a_2 g(Class cls) {
        return (GlideOptions) super.g(cls);
    }

    public y6.a_2 M() {
        return (GlideOptions) super.M();
    }

    public y6.a_2 h(j6.l_2 l) {
        return (GlideOptions) super.h(l);
    }

    public y6.a_2 H(b7.b_2 transformation) {
        return (GlideOptions) super.H(transformation);
    }

    public y6.a_2 S() {
        return (GlideOptions) super.S();
    }

    public y6.a_2 k(int placeholderResId) {
        return (GlideOptions) super.k(placeholderResId);
    }
}
