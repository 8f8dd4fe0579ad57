// Stand-in for media3's TsExtractor.PmtReader.
package ts;

import app.holder.ParsableBytes;
import app.holder.TimeAdjuster;

import extractor.MediaOutput;

/**
 * Reads the program map sections of one program's PID.
 */
public class ProgramMapReader implements SectionReader {

    public final TsParser parser;
    public final int pid;

    public ProgramMapReader(TsParser parser, int pid) {
        this.parser = parser;
        this.pid = pid;
    }

    @Override
    public void onStateChanged(TimeAdjuster adjuster, MediaOutput output, TrackIds ids) {
    }

    /**
     * Table id 2 is a program map. Outside mode 2 one map per program is read, so the reader is
     * dropped and one program less is pending.
     */
    @Override
    public void onTsPacket(ParsableBytes section) {
        if (section.readUnsignedByte() == 2 && parser.mode != 2) {
            parser.readers.remove(pid);
            parser.pendingPrograms--;
        }
    }

    @Override
    public void onReset() {
    }
}
