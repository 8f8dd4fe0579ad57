// Stand-in for android.support.v4.media.session.MediaControllerCompat (support-media-compat): its API 21
// implementation, whose mControllerFwk is the framework controller, and its API 29 implementation.
package android.support.v4.media.session;

import android.media.session.MediaController;
import android.media.session.MediaSession;

import ui.SessionHost;

public class MediaControllerCompat {

    public static class MediaControllerImplApi21 {

        public final MediaController mControllerFwk;

        public MediaControllerImplApi21(SessionHost host, MediaSessionCompat.Token token) {
            this.mControllerFwk = new MediaController(host, (MediaSession.Token) token.mInner);
        }
    }

    public static class MediaControllerImplApi29 extends MediaControllerImplApi21 {

        public MediaControllerImplApi29(SessionHost host, MediaSessionCompat.Token token) {
            super(host, token);
        }
    }
}
