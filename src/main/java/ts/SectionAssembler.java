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
