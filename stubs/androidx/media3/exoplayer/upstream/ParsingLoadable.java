// Stand-in for media3's ParsingLoadable, for its Parser.
package androidx.media3.exoplayer.upstream;

import android.net.Uri;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceInputStream;

import java.io.UnsupportedEncodingException;

public final class ParsingLoadable {

    /**
     * Parses what was loaded from a URI.
     */
    public interface Parser {

        Object parse(Uri uri, DataSourceInputStream stream) throws UnsupportedEncodingException, ParserException;
    }
}
