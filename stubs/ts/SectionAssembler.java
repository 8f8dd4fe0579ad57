// Stand-in for media3's SectionReader: the TS payload reader of one PSI PID.
package ts;

/**
 * The reader registered for a PSI PID: gathers its sections for the section reader.
 */
public class SectionAssembler {

    public final SectionReader reader;

    public SectionAssembler(SectionReader reader) {
        this.reader = reader;
    }
}
