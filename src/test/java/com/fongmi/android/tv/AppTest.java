/*
 * Checks under Robolectric that the host creates the application as App.instance, that App.post
 * runs work on the main thread, and that App.instance.activity tracks the most recently set-up
 * LiveActivity and clears when it is destroyed.
 */
package com.fongmi.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.fongmi.android.tv.ui.activity.LiveActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void hostCreatesAppAndPostRunsOnMainThread() throws Exception {
        assertSame(App.instance, org.robolectric.RuntimeEnvironment.getApplication());
        AtomicReference<Thread> ran = new AtomicReference<>();
        // The poster thread is joined before the looper is drained, so the task can only run when
        // idle() runs it on the main thread.
        Thread poster = new Thread(() -> App.post(() -> ran.set(Thread.currentThread())));
        poster.start();
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran.get());
    }

    @Test
    public void activityFollowsTheScreenAndHideSearchHidesTheField() {
        ActivityController<LiveActivity> first = Robolectric.buildActivity(LiveActivity.class).setup();
        assertSame(first.get(), App.instance.activity);
        assertEquals(View.VISIBLE, first.get().search.getVisibility());
        first.get().hideSearch(null);
        assertEquals(View.GONE, first.get().search.getVisibility());
        ActivityController<LiveActivity> second = Robolectric.buildActivity(LiveActivity.class).setup();
        // Setting up a second activity replaces the first as current.
        assertNotSame(first.get(), App.instance.activity);
        assertSame(second.get(), App.instance.activity);
        second.pause().stop().destroy();
        // Destroying the current activity leaves none, though first was never destroyed.
        assertEquals(null, App.instance.activity);
    }
}
