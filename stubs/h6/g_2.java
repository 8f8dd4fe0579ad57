// Stand-in for Glide's Option (shrunk h6.g_2): the key of a request option.
package h6;

public final class g_2 {
}
