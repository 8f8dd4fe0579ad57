// Stand-in for media3's TsPayloadReader.TrackIdGenerator.
package ts;

/**
 * Hands out track ids to the readers of a stream.
 */
public class TrackIds {
}
