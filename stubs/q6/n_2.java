// Stand-in for Glide's DownsampleStrategy (shrunk q6.n_2), an option value kept under its option g.
package q6;

public class n_2 {

    public static final h6.g_2 g = new h6.g_2();
}
