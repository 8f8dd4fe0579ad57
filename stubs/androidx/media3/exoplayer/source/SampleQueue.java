// Stand-in for media3's SampleQueue.
package androidx.media3.exoplayer.source;

import androidx.media3.extractor.TrackOutput;

/**
 * The sample queue of one track of a media chunk.
 */
public class SampleQueue implements TrackOutput {
}
