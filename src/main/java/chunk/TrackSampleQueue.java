package chunk;

/**
 * The sample queue of one track of a media chunk.
 */
public class TrackSampleQueue implements extractor.TrackSink {
}
