package subtitle;

/**
 * Options for one parse call.
 */
public class ParseOptions {
}
