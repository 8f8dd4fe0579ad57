// Stand-in for media3's DefaultDrmSessionManager: sessions acquired while prepared.
package drm;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DefaultDrmSession;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

public class SessionManager {
    public final Set<PreacquiredSession> preacquiredSessions = new HashSet<>();
    public FrameworkMediaDrm mediaDrm;
    public Looper playbackLooper;
    public int prepareCount;

    /**
     * A session for the format whose key requests run on the playback looper.
     */
    public DefaultDrmSession acquireSession(Looper looper, Object eventDispatcher, Format format, boolean placeholder) {
        return new DefaultDrmSession(mediaDrm, new Handler(looper));
    }
}
