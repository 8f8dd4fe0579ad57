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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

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

    public static class Threads {
        public final AtomicReference<Thread> main = new AtomicReference<>();
        public final AtomicReference<Thread> ordered = new AtomicReference<>();
        public final AtomicReference<Thread> background = new AtomicReference<>();
        public final AtomicReference<Thread> async = new AtomicReference<>();
        public volatile CountDownLatch offMain = new CountDownLatch(2);

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMain(RefreshEvent event) {
            main.set(Thread.currentThread());
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void onOrdered(RefreshEvent event) {
            ordered.set(Thread.currentThread());
        }

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onBackground(RefreshEvent event) {
            background.set(Thread.currentThread());
            offMain.countDown();
        }

        @Subscribe(threadMode = ThreadMode.ASYNC)
        public void onAsync(RefreshEvent event) {
            async.set(Thread.currentThread());
            offMain.countDown();
        }
    }

    @Test
    public void registeredMethodsGetTheEventInPriorityOrderUntilUnregistered() {
        Listener listener = new Listener();
        qd.d.b().register(listener);
        qd.d.b().e(new RefreshEvent("epg", 5));
        qd.d.b().unregister(listener);
        qd.d.b().e(new RefreshEvent("epg", 5));
        // Each event type's subscriptions run in priority order, the event's own class first.
        assertEquals(List.of("high 5", "low epg", "any"), listener.calls);
    }

    @Test
    public void mainFromABackgroundThreadRunsOnMainAndBackgroundFromMainRunsOffIt() throws Exception {
        Thread mainThread = Looper.getMainLooper().getThread();
        Threads threads = new Threads();
        qd.d.b().register(threads);
        Thread poster = new Thread(() -> qd.d.b().e(new RefreshEvent(null, 1)));
        poster.start();
        poster.join();
        assertTrue(threads.offMain.await(5, TimeUnit.SECONDS));
        assertNull(threads.main.get());
        // Posted off main, BACKGROUND runs on the posting thread.
        assertSame(poster, threads.background.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(mainThread, threads.main.get());
        assertSame(mainThread, threads.ordered.get());

        threads.main.set(null);
        threads.ordered.set(null);
        threads.offMain = new CountDownLatch(2);
        qd.d.b().e(new RefreshEvent(null, 2));
        // On main, MAIN runs at once and MAIN_ORDERED waits for the looper.
        assertSame(mainThread, threads.main.get());
        assertNull(threads.ordered.get());
        assertTrue(threads.offMain.await(5, TimeUnit.SECONDS));
        assertNotSame(mainThread, threads.background.get());
        assertNotSame(mainThread, threads.async.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(mainThread, threads.ordered.get());
        qd.d.b().unregister(threads);
    }
}
