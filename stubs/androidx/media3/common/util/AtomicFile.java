// Stand-in for media3's AtomicFile, for its AtomicFileOutputStream.
package androidx.media3.common.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class AtomicFile {

    /**
     * Writes the file of an atomic file; close syncs it to disk first.
     */
    public static final class AtomicFileOutputStream extends FileOutputStream {
        private boolean closed;

        public AtomicFileOutputStream(File file) throws FileNotFoundException {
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
}
