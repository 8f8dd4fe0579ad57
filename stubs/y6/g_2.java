// Stand-in for Glide's RequestOptions (shrunk y6.g_2): options on their own, not yet on a request.
package y6;

public class g_2 extends a_2 {
}
