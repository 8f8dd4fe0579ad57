package finder;

import java.util.ArrayList;

/**
 * One subscriber class's method search; reused through SubscriberCache.fastCache.
 */
public final class SearchState {
    public final ArrayList subscriberMethods = new ArrayList();
}
