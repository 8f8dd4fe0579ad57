// Stand-in for media3's HlsPlaylistParserFactory.
package playlist;

import loader.UriParser;

/**
 * Makes parsers for main playlists and, given the main one, for media playlists.
 */
public interface PlaylistParserFactory {

    UriParser createClone();

    UriParser createChild(MainPlaylist parent, MediaPlaylist previous);
}
