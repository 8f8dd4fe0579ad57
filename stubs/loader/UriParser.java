// Stand-in for media3's ParsingLoadable.Parser.
package loader;

import android.net.Uri;

import datasource.SourceStream;

import java.io.UnsupportedEncodingException;

import androidx.media3.common.ParserException;

/**
 * Parses what was loaded from a URI.
 */
public interface UriParser {

    Object openUri(Uri uri, SourceStream stream) throws UnsupportedEncodingException, ParserException;
}
