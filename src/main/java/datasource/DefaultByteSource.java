package datasource;

import android.content.Context;

/**
 * A source for local and app content that hands other URIs to its upstream source.
 */
public class DefaultByteSource extends ByteSource {
    public final Context context;
    public final ByteSource upstream;

    public DefaultByteSource(Context context, ByteSource upstream) {
        this.context = context.getApplicationContext();
        this.upstream = upstream;
    }
}
