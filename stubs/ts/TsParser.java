// Stand-in for media3's TsExtractor: its readers by PID.
package ts;

import android.util.SparseArray;

import app.core.WrapperHolder;

/**
 * A transport stream's readers by PID. PID 0 carries the program association table. mode 2 keeps
 * reading that table for programs that come later.
 */
public class TsParser {

    public final int mode;
    public final SparseArray<SectionAssembler> readers = new SparseArray<>();
    public int pendingPrograms;

    public TsParser(int mode) {
        this.mode = mode;
        readers.put(0, new SectionAssembler(new WrapperHolder(this)));
    }
}
