/*
 * Checks Subscription equality and that one subscriber can't be registered twice. Equality ignores
 * thread mode and the last two constructor values. It depends on the subscriber instance and on
 * the method string, which SubscriberMethod builds only when a comparison first needs it, and a
 * different event type changes that string. Registering the same listener again throws
 * IllegalStateException and leaves the first registration in place, so one post arrives once.
 */
package app.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.event.RefreshEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    public static class Listener {
        public final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(RefreshEvent event) {
            got.add(event);
        }
    }

    @Test
    public void equalityFollowsTheLazyMethodStringAndSubscriberIdentity() throws Exception {
        Method on = Listener.class.getMethod("on", RefreshEvent.class);
        SubscriberMethod posting = new SubscriberMethod(on, RefreshEvent.class, ThreadMode.POSTING, 0, false);
        SubscriberMethod main = new SubscriberMethod(on, RefreshEvent.class, ThreadMode.MAIN, 3, true);
        // methodString stays null until an equals call needs it.
        assertNull(posting.methodString);
        Listener listener = new Listener();
        assertEquals(new Subscription(listener, posting), new Subscription(listener, main));
        // After the comparison the string holds the declaring class, the method name and the event
        // type name, with no closing parenthesis.
        assertEquals("app.eventbus.SubscriptionTest$Listener#on(app.event.RefreshEvent", posting.methodString);
        assertNotEquals(new Subscription(listener, posting), new Subscription(new Listener(), posting));
        SubscriberMethod asObject = new SubscriberMethod(on, Object.class, ThreadMode.POSTING, 0, false);
        // The Method is the same but the event type is Object, so the method strings differ.
        assertNotEquals(new Subscription(listener, posting), new Subscription(listener, asObject));
    }

    @Test
    public void registeringTheSameSubscriberTwiceIsRefused() {
        Listener listener = new Listener();
        Bus.get().register(listener);
        assertThrows(IllegalStateException.class, () -> Bus.get().register(listener));
        Bus.get().post(new RefreshEvent("x", 1));
        Bus.get().unregister(listener);
        assertEquals(1, listener.got.size());
    }
}
