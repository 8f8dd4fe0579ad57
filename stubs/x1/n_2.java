// Stand-in for the media player's ExoPlaybackException (shrunk x1.n_2).
package x1;

public class n_2 extends Exception {

    public n_2(String message) {
        super(message);
    }
}
