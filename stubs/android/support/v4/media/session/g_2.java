// Stand-in for android.support.v4.media.session.MediaControllerCompat's API 29 implementation (support-media-compat).
package android.support.v4.media.session;

import ui.SessionHost;

public class g_2 extends f_2 {

    public g_2(SessionHost host, MediaSessionCompat$Token token) {
        super(host, token);
    }
}
