// Stand-in for media3's DataSource and its Factory.
package androidx.media3.datasource;

/**
 * A source of media bytes; the base that the other sources build on.
 */
public class DataSource {

    public interface Factory {
        DataSource createDataSource();
    }
}
