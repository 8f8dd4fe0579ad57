// Stand-in for media3's HlsPlaylistParser and DefaultHlsPlaylistParserFactory, for variant and segment URIs only.
package androidx.media3.exoplayer.hls.playlist;

import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses M3U8 playlists: one with #EXT-X-STREAM-INF tags is a main playlist of variant URIs, any
 * other a media playlist of segment URIs.
 */
public class HlsPlaylistParser implements ParsingLoadable.Parser, HlsPlaylistParserFactory {

    @Override
    public Object parse(Uri uri, DataSourceInputStream stream) throws ParserException {
        List<String> uris = new ArrayList<>();
        boolean main = false;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            String line = reader.readLine();
            if (line == null || !line.trim().equals("#EXTM3U")) {
                throw new ParserException("Input does not start with the #EXTM3U header: " + uri);
            }
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXT-X-STREAM-INF")) {
                    main = true;
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    uris.add(line);
                }
            }
        } catch (ParserException e) {
            throw e;
        } catch (IOException e) {
            throw new ParserException(e.toString());
        }
        // Keeps only URI lines. Unlike media3, which throws when it finds no playlist tags, here a
        // file with just the header gives an empty media playlist.
        return main ? new HlsMultivariantPlaylist(uris) : new HlsMediaPlaylist(uris);
    }

    @Override
    public ParsingLoadable.Parser createPlaylistParser() {
        return new HlsPlaylistParser();
    }

    @Override
    public ParsingLoadable.Parser createPlaylistParser(HlsMultivariantPlaylist parent, HlsMediaPlaylist previous) {
        // Ignores both arguments, unlike media3's factory, which hands them to the media playlist
        // parser.
        return new HlsPlaylistParser();
    }
}
