// Stand-in for media3's DataSourceInputStream.
package androidx.media3.datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The bytes a data source loaded, read as a stream.
 */
public class DataSourceInputStream extends FilterInputStream {

    public DataSourceInputStream(InputStream in) {
        super(in);
    }
}
