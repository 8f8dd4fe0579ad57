// Stand-in for media3's HlsPlaylistParserFactory.
package androidx.media3.exoplayer.hls.playlist;

import androidx.media3.exoplayer.upstream.ParsingLoadable;

/**
 * Makes parsers for main playlists and, given the main one, for media playlists.
 */
public interface HlsPlaylistParserFactory {

    ParsingLoadable.Parser createPlaylistParser();

    ParsingLoadable.Parser createPlaylistParser(HlsMultivariantPlaylist parent, HlsMediaPlaylist previous);
}
