// Stand-in for media3's SectionReader: the TS payload reader of one PSI PID.
package androidx.media3.extractor.ts;

/**
 * The reader registered for a PSI PID: gathers its sections for the section payload reader.
 */
public class SectionReader {

    public final SectionPayloadReader reader;

    public SectionReader(SectionPayloadReader reader) {
        this.reader = reader;
    }
}
