// Stand-in for Glide's BitmapTransformation (shrunk q6.d), a transformation a request records.
package q6;

public class d {
}
