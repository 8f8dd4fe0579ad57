// Stand-in for android.support.v4.media.session.MediaSessionCompat (support-media-compat): its Token, whose mInner holds the framework session token.
package android.support.v4.media.session;

public class MediaSessionCompat {

    public static final class Token {

        public final Object mInner;

        public Token(Object mInner) {
            this.mInner = mInner;
        }
    }
}
