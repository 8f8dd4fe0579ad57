package extractor;

/**
 * A sink for a track nobody reads: it keeps nothing.
 */
public class DiscardingTrackSink implements TrackSink {
}
