// Stand-in for media3's SampleQueue.
package androidx.media3.exoplayer.source;

/**
 * The sample queue of one track of a media chunk.
 */
public class SampleQueue implements androidx.media3.extractor.TrackOutput {
}
