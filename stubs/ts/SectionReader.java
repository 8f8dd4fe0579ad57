// Stand-in for media3's SectionPayloadReader.
package ts;

import app.holder.ParsableBytes;
import app.holder.TimeAdjuster;

import extractor.MediaOutput;

/**
 * Reads the complete PSI sections of one PID.
 */
public interface SectionReader {

    void onStateChanged(TimeAdjuster adjuster, MediaOutput output, TrackIds ids);

    void onTsPacket(ParsableBytes section);

    void onReset();
}
