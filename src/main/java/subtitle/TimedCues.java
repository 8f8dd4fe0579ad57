package subtitle;

import java.util.List;

/**
 * Cues with the time they start and how long they show.
 */
public class TimedCues {

    public final long startTimeUs;
    public final long durationUs;
    public final List cues;

    public TimedCues(long startTimeUs, long durationUs, List cues) {
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.cues = cues;
    }
}
