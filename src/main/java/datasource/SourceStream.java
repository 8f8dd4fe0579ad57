package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The bytes a data source loaded, read as a stream.
 */
public class SourceStream extends FilterInputStream {

    public SourceStream(InputStream in) {
        super(in);
    }
}
