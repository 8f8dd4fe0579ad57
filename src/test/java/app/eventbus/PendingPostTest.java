/*
 * Tests the pooling of PendingPost and how the bus uses it for MAIN_ORDERED delivery. The first
 * test loads PendingPost.pool by hand and checks that obtain reuses a pooled post with its next
 * link cleared and the new event set, and builds a fresh post once the pool is empty. The second
 * test posts to two MAIN_ORDERED subscribers and unregisters one before the main looper runs. Only
 * the other subscriber gets the event, and both queued posts return to the pool with event and
 * subscription cleared.
 */
package app.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PendingPostTest {

    public static class Ordered {
        public final List<Object> got = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void on(RefreshEvent event) {
            got.add(event);
        }
    }

    @Test
    public void obtainReusesPooledPostsWithNextCleared() {
        // The pool is static, so clearing it first stops posts left by other tests from changing
        // which object obtain returns.
        PendingPost.pool.clear();
        PendingPost used = PendingPost.obtain(null, "a");
        used.next = PendingPost.obtain(null, "b");
        PendingPost.pool.add(used);
        PendingPost again = PendingPost.obtain(null, "c");
        assertSame(used, again);
        assertNull(again.next);
        assertEquals("c", again.event);
        assertNotSame(used, PendingPost.obtain(null, "d"));
    }

    @Test
    public void queuedPostsGoBackToThePoolAndSkipUnregisteredSubscribers() {
        PendingPost.pool.clear();
        Ordered kept = new Ordered();
        Ordered dropped = new Ordered();
        Bus.get().register(kept);
        Bus.get().register(dropped);
        RefreshEvent event = new RefreshEvent("x", 1);
        Bus.get().post(event);
        // The post for dropped is already queued at this point, so skipping it depends on a check
        // made at delivery time.
        Bus.get().unregister(dropped);
        shadowOf(Looper.getMainLooper()).idle();
        Bus.get().unregister(kept);
        assertEquals(List.of(event), kept.got);
        assertTrue(dropped.got.isEmpty());
        assertEquals(2, PendingPost.pool.size());
        for (Object post : PendingPost.pool) {
            assertNull(((PendingPost) post).event);
            assertNull(((PendingPost) post).subscription);
        }
    }
}
