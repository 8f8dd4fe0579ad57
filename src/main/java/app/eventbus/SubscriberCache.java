/*
 * Holds a static concurrent map and a four-slot SearchState array shared by every user, plus a
 * per-instance subscriberMethods list.
 */
package app.eventbus;

import finder.SearchState;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SubscriberCache {
    public static final ConcurrentHashMap METHOD_CACHE = new ConcurrentHashMap();
    public static final SearchState[] fastCache = new SearchState[4];
    public List subscriberMethods;
}
