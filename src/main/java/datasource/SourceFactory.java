package datasource;

public interface SourceFactory {
    ByteSource createSource();
}
