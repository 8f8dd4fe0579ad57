// Stand-in for a shrunk Glide transformation type (b7.b_2), a value a request records.
package b7;

public class b_2 {
}
