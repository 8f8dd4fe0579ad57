// Stand-in for android.support.v4.media.session.MediaControllerCompat's API 21 implementation (support-media-compat): a is the framework controller.
package android.support.v4.media.session;

import android.media.session.MediaController;
import android.media.session.MediaSession;

import ui.SessionHost;

public class f_2 {

    public final MediaController a;

    public f_2(SessionHost host, MediaSessionCompat$Token token) {
        this.a = new MediaController(host, (MediaSession.Token) token.a);
    }
}
