// Stand-in for android.support.v4.media.session.MediaSessionCompat.Token (support-media-compat): a holds the framework session token.
package android.support.v4.media.session;

public final class MediaSessionCompat$Token {

    public final Object a;

    public MediaSessionCompat$Token(Object a) {
        this.a = a;
    }
}
