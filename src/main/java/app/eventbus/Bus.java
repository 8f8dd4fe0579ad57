/*
 * Delivers posted objects to public one-argument methods marked Subscribe on registered objects.
 * register scans a class once, caching the result in SubscriberCache.METHOD_CACHE. It files each
 * method under its parameter type in a priority-sorted list and keeps a reverse map for
 * unregister. post looks up every class and interface of the event and dispatches each
 * subscription by thread mode: inline, through the main queue drained via App::post, through the
 * background queue drained on the pool, or as its own pool task. Queued posts are recycled
 * PendingPost objects, skipped if their subscription was unregistered meanwhile.
 */
package app.eventbus;

import android.os.Looper;
import android.util.Log;

import app.holder.TypedHolder;

import com.fongmi.android.tv.App;

import finder.SearchState;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's event bus: methods marked Subscribe on registered objects receive posted events.
 */
public class Bus {
    /**
     * Built lazily by get with double-checked locking; volatile so another thread never sees a
     * half-built instance.
     */
    private static volatile Bus defaultBus;

    /**
     * Copy-on-write lists let post iterate a snapshot outside the bus lock while register or
     * unregister change them; a subscription registered during a post's loop misses that event.
     */
    private final Map<Class, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType = new HashMap<>();
    /**
     * Lets unregister find the lists to touch; an object with two methods for one type lists that
     * type twice, and the second pass simply finds nothing left.
     */
    private final Map<Object, List<Class>> typesBySubscriber = new HashMap<>();
    private final TypedHolder mainQueue = new TypedHolder(16, false);
    private final TypedHolder backgroundQueue = new TypedHolder(16, false);
    private final TypedHolder asyncQueue = new TypedHolder(16, false);
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Both flags mean a drain of that queue is scheduled or running, and are read and written only
     * under that queue's lock.
     */
    private boolean mainActive;
    private boolean backgroundActive;

    public static Bus get() {
        if (defaultBus == null) {
            synchronized (Bus.class) {
                if (defaultBus == null) defaultBus = new Bus();
            }
        }
        return defaultBus;
    }

    public synchronized void register(Object subscriber) {
        for (SubscriberMethod method : findMethods(subscriber.getClass())) {
            Subscription subscription = new Subscription(subscriber, method);
            CopyOnWriteArrayList<Subscription> list = subscriptionsByEventType.computeIfAbsent(method.eventType, k -> new CopyOnWriteArrayList<>());
            // Equality here is Subscription's own; a throw leaves methods already added in this
            // loop registered.
            if (list.contains(subscription)) {
                throw new IllegalStateException("Subscriber " + subscriber.getClass() + " already registered to event " + method.eventType);
            }
            // Higher priority first; equal priorities keep registration order.
            int i = 0;
            while (i < list.size() && list.get(i).subscriberMethod.priority >= method.priority) i++;
            // Example: priorities [5, 3, 3] and a new 3 stop i at 3 (appended after the 3s); a new
            // 4 stops at 1.
            list.add(i, subscription);
            typesBySubscriber.computeIfAbsent(subscriber, k -> new ArrayList<>()).add(method.eventType);
        }
    }

    public synchronized void unregister(Object subscriber) {
        List<Class> types = typesBySubscriber.remove(subscriber);
        if (types == null) return;
        for (Class type : types) {
            // Matching is by identity, and removing while iterating is allowed because the loop
            // walks a copy-on-write snapshot.
            for (Subscription subscription : subscriptionsByEventType.get(type)) {
                if (subscription.subscriber != subscriber) continue;
                // Queued posts check this before they run.
                subscription.active = false;
                subscriptionsByEventType.get(type).remove(subscription);
            }
        }
    }

    public void post(Object event) {
        // Checked once per post, so every subscription of this event is judged against the
        // poster's thread.
        boolean onMain = Looper.getMainLooper().isCurrentThread();
        // Example: for class C extends B implements I, subscribers to C, I, B and Object all
        // receive the event.
        for (Class type : eventTypes(event.getClass())) {
            CopyOnWriteArrayList<Subscription> list;
            synchronized (this) {
                list = subscriptionsByEventType.get(type);
            }
            if (list == null) continue;
            for (Subscription subscription : list) {
                switch (subscription.subscriberMethod.threadMode) {
                    case POSTING -> invoke(subscription, event);
                    case MAIN -> {
                        if (onMain) invoke(subscription, event);
                        else queue(mainQueue, subscription, event, App::post);
                    }
                    // Queued even when already on main, so it runs after the current code returns,
                    // in post order.
                    case MAIN_ORDERED -> queue(mainQueue, subscription, event, App::post);
                    case BACKGROUND -> {
                        if (onMain) queue(backgroundQueue, subscription, event, executor);
                        else invoke(subscription, event);
                    }
                    case ASYNC -> {
                        // Each enqueue gets one pool task that polls once; a task runs whichever
                        // post is at the head then.
                        asyncQueue.enqueue(PendingPost.obtain(subscription, event));
                        executor.execute(() -> invoke(asyncQueue.poll()));
                    }
                }
            }
        }
    }

    // Main and background queues each run on one drain at a time, so their posts keep their order.
    private void queue(TypedHolder queue, Subscription subscription, Object event, Executor runner) {
        synchronized (queue) {
            queue.enqueue(PendingPost.obtain(subscription, event));
            // Enqueueing and checking the flag under one lock means a drain that just emptied the
            // queue either sees this post or has cleared the flag, so a new drain starts.
            if (queue == mainQueue ? mainActive : backgroundActive) return;
            if (queue == mainQueue) mainActive = true;
            else backgroundActive = true;
        }
        // Started outside the lock so App::post or the executor is never called while holding it.
        runner.execute(() -> drain(queue));
    }

    private void drain(TypedHolder queue) {
        while (true) {
            PendingPost post;
            synchronized (queue) {
                post = queue.poll();
                if (post == null) {
                    // Clearing the flag in the same locked block as the empty poll is what lets
                    // queue start the next drain.
                    if (queue == mainQueue) mainActive = false;
                    else backgroundActive = false;
                    return;
                }
            }
            // Called outside the lock so a subscriber can post to this same queue without blocking
            // it.
            invoke(post);
        }
    }

    private void invoke(PendingPost post) {
        Object event = post.event;
        Subscription subscription = post.subscription;
        post.event = null;
        post.subscription = null;
        post.next = null;
        synchronized (PendingPost.pool) {
            // Fields were copied out and cleared first, so the pooled object keeps no event or
            // subscriber alive.
            PendingPost.pool.add(post);
        }
        // Skips subscriptions unregistered after this post was queued.
        if (subscription.active) invoke(subscription, event);
    }

    private void invoke(Subscription subscription, Object event) {
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            // One failing subscriber doesn't keep the event from the others.
            Log.e("EventBus", "Could not dispatch event " + event.getClass() + " to " + subscription.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // The class, its superclasses and every interface they implement.
    private static LinkedHashSet<Class> eventTypes(Class c) {
        // Insertion order: the class, its interfaces depth-first, then each superclass with its
        // own interfaces.
        LinkedHashSet<Class> types = new LinkedHashSet<>();
        for (; c != null; c = c.getSuperclass()) addWithInterfaces(types, c);
        return types;
    }

    private static void addWithInterfaces(LinkedHashSet<Class> types, Class c) {
        // An interface reached twice is walked only the first time, so each type appears once.
        if (!types.add(c)) return;
        for (Class i : c.getInterfaces()) addWithInterfaces(types, i);
    }

    private static List<SubscriberMethod> findMethods(Class c) {
        List<SubscriberMethod> cached = (List<SubscriberMethod>) SubscriberCache.METHOD_CACHE.get(c);
        if (cached != null) return cached;
        SearchState state = null;
        synchronized (SubscriberCache.fastCache) {
            // Borrows the first non-null SearchState from the four slots and clears its slot so no
            // other thread takes it.
            for (int i = 0; i < 4 && state == null; i++) {
                state = SubscriberCache.fastCache[i];
                SubscriberCache.fastCache[i] = null;
            }
        }
        if (state == null) state = new SearchState();
        // getMethods gives public methods, inherited ones included and overridden ones once.
        for (Method m : c.getMethods()) {
            Subscribe s = m.getAnnotation(Subscribe.class);
            // Bridge methods are skipped so a generic override isn't registered twice.
            if (s == null || m.getParameterCount() != 1 || m.isBridge()) continue;
            state.subscriberMethods.add(new SubscriberMethod(m, m.getParameterTypes()[0], s.threadMode(), s.priority(), s.sticky()));
        }
        // Copied before the shared scratch list is cleared, so the caller's list is its own.
        List<SubscriberMethod> found = new ArrayList<>(state.subscriberMethods);
        state.subscriberMethods.clear();
        synchronized (SubscriberCache.fastCache) {
            for (int i = 0; i < 4; i++) {
                // The scratch state goes back to the first empty slot; with all four full it is
                // dropped.
                if (SubscriberCache.fastCache[i] == null) {
                    SubscriberCache.fastCache[i] = state;
                    break;
                }
            }
        }
        SubscriberCache.METHOD_CACHE.put(c, found);
        return found;
    }
}
