// Stand-in for media3's DefaultDataSource.
package androidx.media3.datasource;

import android.content.Context;

/**
 * A source for local and app content that hands other URIs to its upstream source.
 */
public class DefaultDataSource extends DataSource {
    public final Context context;
    public final DataSource baseDataSource;

    public DefaultDataSource(Context context, DataSource baseDataSource) {
        this.context = context.getApplicationContext();
        this.baseDataSource = baseDataSource;
    }
}
