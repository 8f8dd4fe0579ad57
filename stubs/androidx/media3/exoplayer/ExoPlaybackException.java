// Stand-in for the media player's ExoPlaybackException.
package androidx.media3.exoplayer;

public class ExoPlaybackException extends Exception {

    public ExoPlaybackException(String message) {
        super(message);
    }
}
