// Stand-in for media3's ParserException: content that could not be parsed.
package media;

public class ParserException extends MediaParseException {

    public ParserException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }

    public static ParserException malformed(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
