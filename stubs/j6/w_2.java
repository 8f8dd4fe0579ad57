// Stand-in for Glide's GlideException (shrunk j6.w_2): why a load failed.
package j6;

public class w_2 extends Exception {

    public w_2(String message) {
        super(message);
    }
}
