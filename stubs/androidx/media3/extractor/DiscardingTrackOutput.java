// Stand-in for media3's DiscardingTrackOutput.
package androidx.media3.extractor;

/**
 * A sink for a track nobody reads: it keeps nothing.
 */
public class DiscardingTrackOutput implements TrackOutput {
}
