// Stand-in for Glide's RequestListener (shrunk y6.f_2): told when a load fails (h) or succeeds (a).
package y6;

public interface f_2 {

    boolean h(j6.w_2 error);

    void a(Object resource);
}
