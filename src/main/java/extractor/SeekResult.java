package extractor;

/**
 * The answer of a timestamp search. type -1: the target lies before timeUs (overestimate); -2: it
 * lies after timeUs (underestimate), searched from position; 0: position is the target.
 */
public final class SeekResult {

    public static final SeekResult NO_RESULT = new SeekResult(-9223372036854775807L, -1L, -3);

    public final long timeUs;
    public final long position;
    public final int type;

    public SeekResult(long timeUs, long position, int type) {
        this.timeUs = timeUs;
        this.position = position;
        this.type = type;
    }
}
