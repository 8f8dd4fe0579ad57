/*
 * Robolectric tests for DispatchTask, which takes a target object and an int kind and runs inline
 * on the test thread. Each test picks a kind and checks the side effect on its target: 1 fills LAN
 * addresses, 3 releases caches, 4 ends a HandlerThread, 5 to 8 act on a stream, a frame, a pending
 * list and a scanner, 12 dismisses a dialog, 13 posts an EPG refresh, 14 runs batched actions and
 * 16 releases a surface. Other tests drive code the dispatcher reaches, such as the settings cache
 * size, history delete mode, a countdown, a side sheet and slider, a spring animation, a bandwidth
 * meter and player internals. Callbacks append to got, which is compared in order after the main
 * looper is drained.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.DataSetObserver;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.*;
import android.os.*;
import android.support.v4.media.session.r_2;
import android.telephony.TelephonyManager;
import android.view.*;
import android.widget.*;
import androidx.dynamicanimation.animation.SpringAnimation;

import app.event.RefreshEvent;
import app.eventbus.Bus;
import app.eventbus.Subscribe;
import app.holder.SlotHolder;
import app.holder.StateHolder;
import app.live.LiveItem;
import app.net.NetUtil;
import app.setting.SettingsPage;
import app.ui.dialog.DialogTask;
import app.ui.dialog.DoneListener;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.HistoryActivity;
import com.github.catvod.Proxy;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import androidx.media3.exoplayer.*;
import androidx.media3.exoplayer.audio.*;
import androidx.media3.exoplayer.upstream.*;
import androidx.media3.exoplayer.video.spherical.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    /**
     * The application singleton; its context backs the views and system services used below.
     */
    final App app = App.instance;
    /**
     * Per-test record of what subscribers, listeners and callbacks received, checked in arrival
     * order.
     */
    final List<Object> got = new ArrayList<>();

    /**
     * Runs every task due on the main looper so posted work lands before the asserts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the dispatcher and runs it on the test thread.
     */
    static void run(Object target, int kind) {
        new DispatchTask(target, kind).run();
    }

    /**
     * Receives a RefreshEvent only while this test is registered on the Bus, and records it as
     * "text/type".
     */
    @Subscribe
    public void on(RefreshEvent e) {
        got.add(e.text + "/" + e.type);
    }

    @Test
    public void cacheSizeShownOnThePage() throws Exception {
        TextView text = new TextView(app);
        // 1_572_864 bytes is 1.5 × 1024 × 1024, which the page shows as "1.5 MB". The file sits
        // two directories deep, so the size must include subfolders.
        CacheClearTaskTest.write(new File(app.getCacheDir(), "a/b"), 1_572_864);
        new SettingsPage(text).refresh();
        // The text is awaited through the shared helper instead of being read right after refresh.
        CacheClearTaskTest.awaitText(text, "1.5 MB");
    }

    @Test
    public void lanAddressesCoverTheSubnet() {
        StateHolder holder = new StateHolder();
        run(holder, 1);
        String ip = NetUtil.getIp();
        assertEquals(255, holder.items.size());
        assertEquals("http://" + ip.substring(0, ip.lastIndexOf('.')) + ".255:" + Proxy.getPort(), holder.items.get(254));
    }

    @Test
    public void epgRefreshReachesASubscriber() {
        // Registered only around the run so no other test's events reach got.
        Bus.get().register(this);
        // Kind 13 on a LiveItem named "e" posts a RefreshEvent of type 5, recorded as "e/5".
        run(new LiveItem("e"), 13);
        Bus.get().unregister(this);
        assertEquals(List.of("e/5"), got);
    }

    @Test
    public void historyLeavesDeleteModeOnceEmpty() {
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        com.fongmi.android.tv.ui.adapter.HistoryAdapter a = activity.adapter;
        // The observer records 1 for each change and 0 for an invalidation, so the expected list
        // means three changes and then one invalidation.
        a.registerDataSetObserver(new DataSetObserver() {
            public void onChanged() { got.add(1); }
            public void onInvalidated() { got.add(0); }
        });
        a.setItems(List.of("a", "b"));
        a.deleting = true;
        // The history list is the first child of the content frame.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // In delete mode a click at position 0 removes that item; with one item left the adapter
        // stays in delete mode.
        list.performItemClick(null, 0, 0);
        idle();
        assertTrue(a.deleting);
        // Removing the last item ends delete mode.
        list.performItemClick(null, 0, 0);
        idle();
        assertFalse(a.deleting);
        assertEquals(List.of(1, 1, 1, 0), got);
    }

    @Test
    public void countdownRunsOnceAtZeroAndFailsBelowIt() {
        Countdown latch = new Countdown(2, () -> got.add(2));
        Countdown spent = new Countdown(0, () -> got.add(0));
        // Three calls on a count of 2: the action runs at the second call, and the third leaves
        // count at 0 without running the action again.
        for (int i = 0; i < 3; i++) latch.countDown();
        // Counting down from 0 does not run the action and stores an IllegalStateException in
        // error instead.
        spent.countDown();
        assertEquals(List.of(2), got);
        assertTrue(latch.count == 0 && spent.error instanceof IllegalStateException);
    }

    @Test
    public void cacheMapsReleaseTheirValuesAndEmpty() {
        // Each map holds one Closeable that records 1 when closed, so the size of got counts
        // releases.
        Map<String, Closeable> one = Map.of("k", () -> got.add(1));
        SlotHolder caches = new SlotHolder(new ConcurrentHashMap<>(one), new ConcurrentHashMap<>(), new ConcurrentHashMap<>(one), null, 0);
        r_2 images = new r_2(new ConcurrentHashMap<>(one), null, null);
        StateHolder holder = new StateHolder();
        holder.cache.putAll(one);
        // Kind 3 on the three holders records three closes, and every map checked below ends
        // empty.
        run(new r_2(caches, images, holder), 3);
        assertEquals(3, got.size());
        assertTrue(((Map) caches.m).isEmpty() && ((Map) images.m).isEmpty() && holder.cache.isEmpty());
    }

    @Test
    public void sideSheetSettlesThenTakesItsStateAndSliderDropsItsThumb() {
        Activity screen = Robolectric.setupActivity(Activity.class);
        FrameLayout sheet = new FrameLayout(screen);
        screen.setContentView(sheet);
        sheet.layout(0, 0, 300, 600);
        SideSheetBehavior behavior = new SideSheetBehavior(sheet);
        // While the sheet moves toward left -300 the state reads 2. After two seconds of frames
        // the sum check matches left -300 with state 5.
        behavior.startSettling(-300, 5);
        assertEquals(2, behavior.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-300 + 5, sheet.getLeft() + behavior.state);
        com.google.android.material.slider.Slider s = new com.google.android.material.slider.Slider(screen);
        sheet.addView(s);
        s.setFocusable(true);
        s.requestFocus();
        // The thumb chosen while focused is dropped to -1 once focus is cleared and the looper
        // drains.
        s.setActiveThumbIndex(1);
        s.clearFocus();
        idle();
        assertEquals(-1, s.activeThumbIndex);
    }

    @Test
    public void springFramesRunToTheNewTarget() {
        View view = new View(app);
        SpringAnimation spring = new SpringAnimation(view, View.TRANSLATION_X, 100);
        spring.mEndListeners.add((animation, canceled, value, velocity) -> got.add(value));
        spring.start();
        // Retargeting mid-run from 100 to -40: after three seconds the view rests at -40, the
        // handler has no callbacks left, the spring has stopped, and the end listener fired once
        // with -40.
        spring.animateToFinalPosition(-40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(-40, view.getTranslationX(), 0);
        assertTrue(SpringAnimation.getAnimationHandler().mAnimationCallbacks.isEmpty() && !spring.mRunning && got.equals(List.of(-40f)));
    }

    void network(NetworkInfo info) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    @Test
    public void bandwidthMeterFollowsNetworkTypeAndResetsExceptOffline() {
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("gb");
        DefaultBandwidthMeter meter = new DefaultBandwidthMeter(app, true);
        // Records each bitrate estimate the meter sends out.
        meter.eventDispatcher.add(got::add);
        idle();
        System.gc();
        meter.sampleBytesTransferred = 500;
        meter.slidingPercentile.totalWeight = 9;
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The int 2 followed by the String "GB" and then the sum (0 + 0) gives "2GB0". On Wi-Fi
        // the network type is 2, the country code is upper-cased, and both the byte sample and the
        // percentile weight are reset.
        assertEquals("2GB0", meter.networkType + meter.countryCode + (meter.sampleBytesTransferred + meter.slidingPercentile.totalWeight));
        // The network change sends exactly one estimate, 6_200_000.
        assertEquals(List.of(6_200_000L), got);
        meter.sampleBytesTransferred = 500;
        network(null);
        // Offline the type becomes 1 and the 500 sampled bytes are kept, so 1 + 500 = 501.
        assertEquals(501, meter.networkType + meter.sampleBytesTransferred);
    }

    @Test
    public void playerNoisyReceiverSessionIdAndSurfaceRelease() {
        ExoPlayerImpl p = new ExoPlayerImpl(app, null);
        new AudioBecomingNoisyManager(app, new Handler(Looper.getMainLooper()), new ExoPlayerImpl.ComponentListener(p)).setEnabled(true);
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        // The noisy broadcast stops the player wanting to play, with reason code 3.
        assertTrue(!p.playWhenReady && p.playWhenReadyReason == 3);
        p.G.a.add(got::add);
        p.b0();
        idle();
        assertEquals(List.of(p.G.f_3), got);
        SphericalGLSurfaceView sphere = new SphericalGLSurfaceView(app);
        sphere.videoSurfaceListeners.add(new ExoPlayerImpl.ComponentListener(p));
        sphere.onSurfaceTextureAvailable(new SurfaceTexture(0));
        Surface surface = sphere.surface;
        assertSame(surface, p.surface);
        // Kind 16 releases the sphere's surface and clears it from both the player and the view. A
        // second run, with the surface already null, must not fail.
        run(sphere, 16);
        run(sphere, 16);
        assertTrue(p.surface == null && !surface.isValid() && sphere.surface == null);
    }

    @Test
    public void playerMessagesAndSinkCheck() {
        PlayerMessage.Target r = new PlayerMessage.Target();
        PlayerMessage volume = new PlayerMessage(r, 2, 0.5F);
        // The volume message of type 2 is handled on the main looper and sets 0.5 on its target.
        new ExoPlayerImplInternal().sendMessageToTargetThread(volume, Looper.getMainLooper());
        idle();
        assertTrue(r.volume == 0.5F && volume.processed);
        PlayerMessage bad = new PlayerMessage(r, 9, null);
        // DispatchTask also accepts an internal player and a message. An unknown type 9 comes out
        // as a RuntimeException caused by ExoPlaybackException, and the message is still marked
        // processed.
        RuntimeException error = assertThrows(RuntimeException.class, () -> new DispatchTask(new ExoPlayerImplInternal(), bad).run());
        assertTrue(error.getCause() instanceof ExoPlaybackException && bad.processed);
        DefaultAudioSink sink = new DefaultAudioSink();
        sink.a(299_999, 1);
        sink.a(1, 2);
        assertTrue(sink.audioTrackPositionTracker.a.isEmpty() && sink.l0 == 0);
    }

    @Test
    public void smallTasksRunTheirWork() throws Exception {
        // With a direct executor each call finishes while it is being built, either with its value
        // or exceptionally.
        AsyncCall done = new AsyncCall(Runnable::run, () -> "done");
        AsyncCall failed = new AsyncCall(Runnable::run, () -> { throw new IllegalStateException(); });
        assertTrue("done".equals(done.result.getNow(null)) && failed.result.isCompletedExceptionally());
        StateHolder o = new StateHolder();
        o.dialog = new Dialog(app);
        o.dialog.show();
        DialogTask task = new DialogTask(o, null);
        // The first entry of got, true, shows the callback ran while the dialog was still showing.
        task.callback = new DoneListener(() -> got.add(o.dialog.isShowing()));
        run(task, 12);
        assertFalse(o.dialog.isShowing());
        MainThreadWork f = new MainThreadWork(() -> got.add("f"));
        // Two requests before idling run the work once, since "f" appears only once, and posted is
        // cleared afterwards.
        f.request();
        f.request();
        idle();
        assertFalse(f.posted);
        ActionBatch pass = new ActionBatch();
        pass.actions.add(() -> got.add("p"));
        run(pass, 14);
        assertEquals(List.of(true, "f", "p"), got);
        HandlerThread t = new HandlerThread("t");
        t.start();
        // getLooper waits until the thread's looper exists, so kind 4 has a looper to stop.
        t.getLooper();
        run(t, 4);
        // Waits at most two seconds for the thread to end.
        t.join(2000);
        assertFalse(t.isAlive());
        ByteArrayInputStream in = new ByteArrayInputStream(new byte[5]);
        widget.HideableFrame view = new widget.HideableFrame(app);
        PendingItems pending = new PendingItems();
        pending.items.add("x");
        View scanner = new com.journeyapps.barcodescanner.BarcodeView(app);
        scanner.setVisibility(View.GONE);
        Object[] targets = {in, view, pending, new m.o_2(scanner)};
        // Kind k uses targets[k - 5]: 5 drains the stream, 6 hides the frame, 7 empties pending,
        // and 8 makes the scanner set to GONE visible again.
        for (int kind = 5; kind <= 8; kind++) run(targets[kind - 5], kind);
        assertEquals(0, in.available());
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(pending.items.isEmpty() && scanner.getVisibility() == View.VISIBLE);
    }
}
