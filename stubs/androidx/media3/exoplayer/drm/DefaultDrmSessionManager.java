// Stand-in for media3's DefaultDrmSessionManager: sessions acquired while prepared.
package androidx.media3.exoplayer.drm;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Format;

import app.task.DispatchRunnable;

import java.util.HashSet;
import java.util.Set;

public class DefaultDrmSessionManager {
    public final Set<PreacquiredSessionReference> preacquiredSessions = new HashSet<>();
    public FrameworkMediaDrm mediaDrm;
    public Looper playbackLooper;
    public int prepareCount;

    /**
     * A session for the format whose key requests run on the playback looper.
     */
    public DefaultDrmSession acquireSession(Looper looper, Object eventDispatcher, Format format, boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
        return new DefaultDrmSession(mediaDrm, new Handler(looper));
    }

    public static class PreacquiredSessionReference {
        public final DefaultDrmSessionManager manager;
        public final Object eventDispatcher;
        public DefaultDrmSession drmSession;
        public boolean released;

        public PreacquiredSessionReference(DefaultDrmSessionManager manager, Object eventDispatcher) {
            this.manager = manager;
            this.eventDispatcher = eventDispatcher;
        }

        /**
         * Acquires a session for the format on the playback thread.
         */
        public void acquire(Format format) {
            new Handler(manager.playbackLooper).post(new DispatchRunnable(this, format, 6));
        }
    }
}
