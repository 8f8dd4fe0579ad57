// Stand-in for media3's BinarySearchSeeker: its TimestampSeeker and TimestampSearchResult.
package androidx.media3.extractor;

public abstract class BinarySearchSeeker {

    public interface TimestampSeeker {

        TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetUs);

        void onSeekFinished();
    }

    /**
     * The answer of a timestamp search. type -1: the target lies before timeUs (overestimate); -2: it
     * lies after timeUs (underestimate), searched from position; 0: position is the target.
     */
    public static final class TimestampSearchResult {

        public static final TimestampSearchResult NO_RESULT = new TimestampSearchResult(-9223372036854775807L, -1L, -3);

        public final long timeUs;
        public final long position;
        public final int type;

        public TimestampSearchResult(long timeUs, long position, int type) {
            this.timeUs = timeUs;
            this.position = position;
            this.type = type;
        }
    }
}
