// Stand-in for media3's SectionPayloadReader.
package androidx.media3.extractor.ts;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator;

/**
 * Reads the complete PSI sections of one PID.
 */
public interface SectionPayloadReader {

    void init(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator ids);

    void consume(ParsableByteArray section);

    void onReset();
}
