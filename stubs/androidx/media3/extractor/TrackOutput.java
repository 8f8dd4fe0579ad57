// Stand-in for media3's TrackOutput.
package androidx.media3.extractor;

/**
 * Where the samples of one track go.
 */
public interface TrackOutput {
}
