// Stand-in for media3's DefaultHlsPlaylistTracker: a bundle per media playlist.
package hls;

import android.net.Uri;

import java.util.HashMap;

import playlist.PlaylistBundle;

public class PlaylistTracker {
    public final HashMap<Uri, PlaylistBundle> playlistBundles = new HashMap<>();
}
