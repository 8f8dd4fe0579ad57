/*
 * Checks which methods registration picks up on a subscriber class and that the result is cached
 * per class. Child overrides Base's handler and adds three methods that must not count: an
 * unmarked one, a two-argument one and a protected one. After one register, post and unregister,
 * METHOD_CACHE holds exactly two methods for Child. A second Child reuses the same cached list,
 * and the SearchState left in fastCache has an empty subscriberMethods list.
 */
package app.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.event.RefreshEvent;

import finder.SearchState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriberCacheTest {

    public static class Base {
        public final List<String> calls = new ArrayList<>();

        @Subscribe
        public void onRefresh(RefreshEvent event) {
            calls.add("base");
        }
    }

    public static class Child extends Base {
        @Override
        @Subscribe
        public void onRefresh(RefreshEvent event) {
            calls.add("child");
        }

        @Subscribe
        public void onText(String text) {
            calls.add(text);
        }

        public void plain(String text) {
            calls.add("plain");
        }

        @Subscribe
        public void two(String text, int n) {
            calls.add("two");
        }

        @Subscribe
        protected void hidden(String text) {
            calls.add("hidden");
        }
    }

    @Test
    public void onlyPublicOneArgumentMarkedMethodsAreFoundAndCachedPerClass() {
        Child child = new Child();
        Bus.get().register(child);
        Bus.get().post(new RefreshEvent("x", 1));
        Bus.get().post("text");
        Bus.get().unregister(child);
        // The overriding method is found once, so the event arrives once.
        assertEquals(List.of("child", "text"), child.calls);
        List cached = (List) SubscriberCache.METHOD_CACHE.get(Child.class);
        assertEquals(2, cached.size());
        Child second = new Child();
        Bus.get().register(second);
        Bus.get().unregister(second);
        // assertSame shows that the second registration read the cached list instead of building a
        // new one.
        assertSame(cached, SubscriberCache.METHOD_CACHE.get(Child.class));
        SearchState state = null;
        // The last non-null entry is used; any slot in fastCache will do, since the check is only
        // that its method list was emptied.
        for (SearchState s : SubscriberCache.fastCache) if (s != null) state = s;
        assertNotNull(state);
        assertTrue(state.subscriberMethods.isEmpty());
    }
}
