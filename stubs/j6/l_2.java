// Stand-in for Glide's DiskCacheStrategy (shrunk j6.l_2), a value a request records.
package j6;

public class l_2 {
}
