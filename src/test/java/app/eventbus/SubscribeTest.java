/*
 * Checks how Bus finds and orders subscriber methods and which thread runs each ThreadMode, with
 * Robolectric's main looper run by hand. Listener has marked methods for RefreshEvent, Object and
 * String at several priorities. One RefreshEvent post must reach the RefreshEvent methods by
 * priority and then the Object method, and nothing may arrive after unregister. Threads records
 * the thread for each mode. Its test posts once from a worker thread and once from main, and idles
 * the looper to release main-thread deliveries.
 */
package app.eventbus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.event.RefreshEvent;

import java.util.*;
import java.util.concurrent.*;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    public static class Listener {
        public final List<String> calls = new ArrayList<>();

        @Subscribe(priority = 1)
        public void low(RefreshEvent event) {
            calls.add("low " + event.text);
        }

        @Subscribe(priority = 5)
        public void high(RefreshEvent event) {
            calls.add("high " + event.type);
        }

        @Subscribe(priority = 9)
        public void any(Object event) {
            calls.add("any");
        }

        @Subscribe
        public void other(String event) {
            calls.add("other");
        }
    }

    // Records the thread each mode ran on; off-main deliveries count down.
    public static class Threads {
        public final Map<String, Thread> seen = new ConcurrentHashMap<>();
        /**
         * The test puts in a new latch before its second post, and volatile lets the delivery
         * threads see it. The count of 2 matches the BACKGROUND and ASYNC methods.
         */
        public volatile CountDownLatch offMain = new CountDownLatch(2);

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void main(RefreshEvent event) {
            seen.put("main", Thread.currentThread());
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void ordered(RefreshEvent event) {
            seen.put("ordered", Thread.currentThread());
        }

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void background(RefreshEvent event) {
            seen.put("background", Thread.currentThread());
            offMain.countDown();
        }

        @Subscribe(threadMode = ThreadMode.ASYNC)
        public void async(RefreshEvent event) {
            seen.put("async", Thread.currentThread());
            offMain.countDown();
        }
    }

    @Test
    public void registeredMethodsGetTheEventInPriorityOrderUntilUnregistered() {
        Listener listener = new Listener();
        Bus.get().register(listener);
        Bus.get().post(new RefreshEvent("epg", 5));
        Bus.get().unregister(listener);
        // This second post must add nothing, which shows that unregister removed every method of
        // the listener.
        Bus.get().post(new RefreshEvent("epg", 5));
        // The event's own class first, each type in priority order.
        assertEquals(List.of("high 5", "low epg", "any"), listener.calls);
    }

    @Test
    public void mainFromABackgroundThreadRunsOnMainAndBackgroundFromMainRunsOffIt() throws Exception {
        Thread main = Looper.getMainLooper().getThread();
        Threads threads = new Threads();
        Bus.get().register(threads);
        Thread poster = new Thread(() -> Bus.get().post(new RefreshEvent(null, 1)));
        poster.start();
        poster.join();
        // When the poster is not the main thread, BACKGROUND runs on the posting thread itself, as
        // the asserts show. MAIN and MAIN_ORDERED stay queued until the looper is idled.
        assertTrue(threads.offMain.await(5, TimeUnit.SECONDS));
        assertNull(threads.seen.get("main"));
        assertSame(poster, threads.seen.get("background"));
        // idle() runs the queued main-thread work on the looper thread, so both main modes now
        // report the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(main, threads.seen.get("main"));
        assertSame(main, threads.seen.get("ordered"));

        threads.seen.clear();
        threads.offMain = new CountDownLatch(2);
        Bus.get().post(new RefreshEvent(null, 2));
        // On main, MAIN runs at once and MAIN_ORDERED waits for the looper.
        assertSame(main, threads.seen.get("main"));
        assertNull(threads.seen.get("ordered"));
        assertTrue(threads.offMain.await(5, TimeUnit.SECONDS));
        assertNotSame(main, threads.seen.get("background"));
        assertNotSame(main, threads.seen.get("async"));
        Bus.get().unregister(threads);
    }
}
