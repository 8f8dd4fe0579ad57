// Stand-in for media3's TsPayloadReader, for its TrackIdGenerator.
package androidx.media3.extractor.ts;

public interface TsPayloadReader {

    /**
     * Hands out track ids to the readers of a stream.
     */
    final class TrackIdGenerator {
    }
}
