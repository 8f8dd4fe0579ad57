package datasource;

import androidx.media3.datasource.DataSource;

/**
 * Makes the plain upstream sources that a default source wraps.
 */
public class UpstreamSourceFactory implements DataSource.Factory {

    @Override
    public DataSource createDataSource() {
        return new DataSource();
    }
}
