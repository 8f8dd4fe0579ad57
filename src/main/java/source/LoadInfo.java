package source;

import java.util.concurrent.atomic.AtomicLong;

public final class LoadInfo {

    // Source of ids for loads and requests.
    public static final AtomicLong idCounter = new AtomicLong();
}
