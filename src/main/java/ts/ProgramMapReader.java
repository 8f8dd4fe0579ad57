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
    public boolean received;

    public ProgramMapReader(TsParser parser, int pid) {
        this.parser = parser;
        this.pid = pid;
    }

    @Override
    public void onStateChanged(TimeAdjuster adjuster, MediaOutput output, TrackIds ids) {
    }

    /**
     * Table id 2 is a program map; the first one received leaves one program less pending.
     */
    @Override
    public void onTsPacket(ParsableBytes section) {
        if (section.readUnsignedByte() == 2 && !received) {
            received = true;
            parser.pendingPrograms--;
        }
    }

    @Override
    public void onReset() {
        received = false;
    }
}
