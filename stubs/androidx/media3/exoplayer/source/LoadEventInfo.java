// Stand-in for media3's LoadEventInfo, for its id source.
package androidx.media3.exoplayer.source;

import java.util.concurrent.atomic.AtomicLong;

public final class LoadEventInfo {

    // Source of ids for loads and requests.
    public static final AtomicLong idSource = new AtomicLong();
}
