package datasource;

/**
 * A source of media bytes; the base that the other sources build on.
 */
public class ByteSource {
}
