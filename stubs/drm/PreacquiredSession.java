// Stand-in for media3's DefaultDrmSessionManager.PreacquiredSessionReference.
package drm;

import android.os.Handler;

import app.task.DispatchRunnable;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DefaultDrmSession;

public class PreacquiredSession {
    public final SessionManager manager;
    public final Object eventDispatcher;
    public DefaultDrmSession drmSession;
    public boolean released;

    public PreacquiredSession(SessionManager manager, Object eventDispatcher) {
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
