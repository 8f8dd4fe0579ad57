// Stand-in for media3's analytics MediaPeriodQueueTracker: the period being read.
package analytics;

public class PeriodTracker {
    public Object readingPeriodId;
}
