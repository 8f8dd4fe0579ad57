package datasource;

/**
 * Makes the plain upstream sources that a default source wraps.
 */
public class UpstreamSourceFactory implements SourceFactory {

    @Override
    public ByteSource createSource() {
        return new ByteSource();
    }
}
