// Stand-in for media3's TsExtractor: its readers by PID, and its PmtReader.
package androidx.media3.extractor.ts;

import android.util.SparseArray;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator;

import app.core.WrapperHolder;

/**
 * A transport stream's readers by PID. PID 0 carries the program association table. mode 2 keeps
 * reading that table for programs that come later.
 */
public class TsExtractor {

    public final int mode;
    public final SparseArray<SectionReader> readers = new SparseArray<>();
    public int pendingPrograms;

    public TsExtractor(int mode) {
        this.mode = mode;
        readers.put(0, new SectionReader(new WrapperHolder(this)));
    }

    /**
     * Reads the program map sections of one program's PID.
     */
    public static class PmtReader implements SectionPayloadReader {

        public final TsExtractor parser;
        public final int pid;

        public PmtReader(TsExtractor parser, int pid) {
            this.parser = parser;
            this.pid = pid;
        }

        @Override
        public void init(TimestampAdjuster adjuster, ExtractorOutput output, TrackIdGenerator ids) {
        }

        /**
         * Table id 2 is a program map. Outside mode 2 one map per program is read, so the reader is
         * dropped and one program less is pending.
         */
        @Override
        public void consume(ParsableByteArray section) {
            if (section.readUnsignedByte() == 2 && parser.mode != 2) {
                parser.readers.remove(pid);
                parser.pendingPrograms--;
            }
        }

        @Override
        public void onReset() {
        }
    }
}
