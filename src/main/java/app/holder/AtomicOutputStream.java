package app.holder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the file of an atomic file; close syncs it to disk first.
 */
public class AtomicOutputStream extends FileOutputStream {
    private boolean closed;

    public AtomicOutputStream(File file) throws FileNotFoundException {
        super(file);
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        flush();
        getFD().sync();
        super.close();
    }
}
