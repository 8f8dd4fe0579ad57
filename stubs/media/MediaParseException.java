// Stand-in for media3's ParserException.
package media;

import java.io.IOException;

public class MediaParseException extends IOException {

    public MediaParseException(String message) {
        super(message);
    }
}
