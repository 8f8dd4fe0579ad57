// Stand-in for media3's DefaultHlsPlaylistTracker: a bundle per media playlist.
package androidx.media3.exoplayer.hls.playlist;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.task.DispatchRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DefaultHlsPlaylistTracker {
    public final HashMap<Uri, MediaPlaylistBundle> playlistBundles = new HashMap<>();

    /**
     * Loads one media playlist, not before its next load time.
     */
    public static class MediaPlaylistBundle {
        public final Uri playlistUrl;
        /** The loads started, in order. */
        public final List<Uri> loads = new ArrayList<>();
        public long earliestNextLoadTimeMs;
        public boolean loadPending;

        public MediaPlaylistBundle(Uri playlistUrl) {
            this.playlistUrl = playlistUrl;
        }

        /**
         * Loads now, or once the next load time comes.
         */
        public void loadPlaylist(boolean allowDeltaUpdate) {
            long waitMs = earliestNextLoadTimeMs - SystemClock.elapsedRealtime();
            if (waitMs > 0) {
                loadPending = true;
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, playlistUrl, 10), waitMs);
            } else {
                loadPlaylistImmediately(playlistUrl);
            }
        }

        public void loadPlaylistImmediately(Uri uri) {
            loads.add(uri);
        }
    }
}
