// Stand-in for media3's SectionPayloadReader.
package androidx.media3.extractor.ts;

import androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator;

import app.holder.ParsableBytes;
import app.holder.TimeAdjuster;

import extractor.MediaOutput;

/**
 * Reads the complete PSI sections of one PID.
 */
public interface SectionPayloadReader {

    void init(TimeAdjuster adjuster, MediaOutput output, TrackIdGenerator ids);

    void consume(ParsableBytes section);

    void onReset();
}
