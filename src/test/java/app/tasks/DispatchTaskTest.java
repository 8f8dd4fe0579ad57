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

import app.event.RefreshEvent;
import app.eventbus.Subscribe;
import app.holder.StateHolder;
import app.live.LiveItem;
import app.net.NetUtil;
import app.setting.SettingsPage;
import app.ui.dialog.DialogTask;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.HistoryActivity;
import com.fongmi.android.tv.ui.adapter.HistoryAdapter;
import com.github.catvod.Proxy;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.slider.Slider;

import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    final App app = App.instance;
    final List<Object> got = new ArrayList<>();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Subscribe
    public void on(RefreshEvent event) {
        got.add(event.text + "/" + event.type);
    }

    @Test
    public void cacheSizeIsMeasuredOffTheMainThreadAndShownOnThePage() throws Exception {
        TextView text = new TextView(app);
        SettingsPage page = new SettingsPage(text);
        CacheClearTaskTest.write(new File(app.getCacheDir(), "a/b.bin"), 1_572_864);
        for (String expected : new String[]{"1.5 MB", "None"}) {
            page.refresh();
            CacheClearTaskTest.awaitText(text, expected);
            com.bumptech.glide.c_2.f(app.getCacheDir());
        }
    }

    @Test
    public void lanAddressesCoverTheWholeSubnetOnTheServerPort() {
        StateHolder holder = new StateHolder();
        new DispatchTask(holder, 1).run();
        String ip = NetUtil.getIp();
        String prefix = "http://" + ip.substring(0, ip.lastIndexOf('.') + 1);
        assertEquals(255, holder.items.size());
        assertEquals(prefix + "255:" + Proxy.getPort(), holder.items.get(254));
    }

    @Test
    public void epgRefreshReachesARegisteredSubscriber() {
        qd.d.b().register(this);
        new DispatchTask(new LiveItem("http://127.0.0.1/epg.xml"), 13).run();
        qd.d.b().unregister(this);
        assertEquals(List.of("http://127.0.0.1/epg.xml/5"), got);
    }

    @Test
    public void historyLeavesDeleteModeOnlyOnceEmpty() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        HistoryAdapter adapter = activity.adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            public void onChanged() { got.add("changed"); }
            public void onInvalidated() { got.add("invalidated"); }
        });
        adapter.setItems(List.of("a", "b"));
        adapter.deleting = true;
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        idle();
        assertTrue(adapter.deleting);
        list.performItemClick(null, 0, 0);
        idle();
        assertFalse(adapter.deleting);
        assertEquals(List.of("changed", "changed", "changed", "invalidated"), got);
    }

    @Test
    public void countdownRunsOnceAtZeroAndFailsBelowIt() {
        g2.f_2 latch = new g2.f_2(2, () -> got.add("zero"));
        g2.f_2 spent = new g2.f_2(0, () -> got.add("spent"));
        for (int i = 0; i < 3; i++) latch.b();
        spent.b();
        assertEquals(List.of("zero"), got);
        assertTrue(latch.l == 0 && spent.n instanceof IllegalStateException);
    }

    @Test
    public void cacheMapsReleaseTheirValuesAndEmpty() {
        Closeable value = () -> got.add("closed");
        Map<String, Closeable> one = Map.of("k", value);
        a2.b_2 caches = new a2.b_2(new ConcurrentHashMap<>(one), new ConcurrentHashMap<>(), new ConcurrentHashMap<>(one), null, 0);
        r_2 images = new r_2(new ConcurrentHashMap<>(one), null, null);
        StateHolder holder = new StateHolder();
        holder.cache.put("h", value);
        new DispatchTask(new r_2(caches, images, holder), 3).run();
        assertEquals(3, got.size());
        assertTrue(((ConcurrentHashMap) caches.m).isEmpty() && ((ConcurrentHashMap) images.m).isEmpty() && holder.cache.isEmpty());
    }

    @Test
    public void sideSheetSettlesThenTakesItsStateAndSliderDropsItsThumb() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout sheet = new FrameLayout(screen);
        screen.setContentView(sheet);
        sheet.layout(0, 0, 300, 600);
        SideSheetBehavior behavior = new SideSheetBehavior(sheet);
        behavior.y(-300, 5);
        assertEquals(2, behavior.h);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(-300, sheet.getLeft());
        assertEquals(5, behavior.h);
        Slider slider = new Slider(screen);
        sheet.addView(slider);
        slider.setFocusable(true);
        slider.requestFocus();
        slider.setActiveThumbIndex(1);
        slider.clearFocus();
        idle();
        assertEquals(-1, slider.activeThumbIndex);
    }

    @Test
    public void springFramesRunUntilTheNewTargetIsReached() {
        View view = new View(app);
        z0.f_2 spring = new z0.f_2(view, View.TRANSLATION_X, 100);
        spring.d();
        spring.e(-40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(-40, view.getTranslationX(), 0);
        assertTrue(z0.f_2.b().b.isEmpty() && !spring.f);
    }

    @Test
    public void bandwidthMeterFollowsNetworkTypeAndResetsExceptOffline() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("gb");
        r2.g_2 meter = new r2.g_2(app, true);
        meter.c.add(got::add);
        idle();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        meter.i = 500;
        meter.f.e = 9;
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(2 + "GB" + 0, meter.n + meter.o + (meter.i + meter.f.e));
        assertEquals(List.of(6_200_000L), got);
        meter.i = 500;
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(1 + 500, meter.n + meter.i);
    }

    @Test
    public void playerAudioNoisyReceiverSessionIdAndSurfaceRelease() {
        x1.d0_2 player = new x1.d0_2(app, null);
        x1.c_2 noisy = new x1.c_2(app, new Handler(Looper.getMainLooper()), new x1.a0_2(player));
        noisy.b(true);
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        assertTrue(!player.playWhenReady && player.playWhenReadyReason == 3);
        player.G.a.add(got::add);
        player.b0();
        idle();
        assertEquals(List.of(player.G.f_3), got);
        t2.l_2 sphere = new t2.l_2(app);
        sphere.i.add(new x1.a0_2(player));
        sphere.a(new SurfaceTexture(0));
        Surface surface = sphere.s;
        assertSame(surface, player.surface);
        new DispatchTask(sphere, 16).run();
        new DispatchTask(sphere, 16).run();
        assertTrue(player.surface == null && !surface.isValid() && sphere.s == null);
    }

    @Test
    public void playerMessagesAnalyticsReleaseAndSinkCheck() {
        x1.e1_2 renderer = new x1.e1_2();
        x1.f1_2 volume = new x1.f1_2(renderer, 2, 0.5F);
        new x1.k0_2().e0(volume, Looper.getMainLooper());
        idle();
        assertTrue(renderer.volume == 0.5F && volume.processed);
        x1.f1_2 unknown = new x1.f1_2(renderer, 9, null);
        RuntimeException error = assertThrows(RuntimeException.class, () -> new DispatchTask(new x1.k0_2(), unknown).run());
        assertTrue(error.getCause() instanceof x1.n_2);
        assertTrue(unknown.processed);
        y1.e_2 analytics = new y1.e_2(new Handler(Looper.getMainLooper()));
        analytics.q.listeners.add((flag, event) -> got.add(flag));
        analytics.release();
        idle();
        assertEquals(List.of(1028), got);
        assertTrue(analytics.q.listeners.isEmpty());
        z1.d0_2 sink = new z1.d0_2();
        sink.a(299_999, 1);
        sink.a(1, 2);
        assertTrue(sink.u.a.isEmpty() && sink.l0 == 0);
    }

    @Test
    public void smallTasksRunTheirWork() throws Exception {
        p7.e_2 done = new p7.e_2(Runnable::run, () -> "done");
        p7.e_2 failed = new p7.e_2(Runnable::run, () -> { throw new IllegalStateException(); });
        assertTrue("done".equals(done.k.getNow(null)) && !failed.k.isDone());
        StateHolder owner = new StateHolder();
        owner.dialog = new Dialog(app);
        owner.dialog.show();
        DialogTask task = new DialogTask(owner, null);
        task.callback = new o7.g_2(() -> got.add(owner.dialog.isShowing()));
        new DispatchTask(task, 12).run();
        assertFalse(owner.dialog.isShowing());
        oa.c_2 fragment = new oa.c_2(() -> got.add("fragment"));
        fragment.c();
        fragment.c();
        idle();
        assertFalse(fragment.b);
        m5.c_2 pass = new m5.c_2();
        pass.a.add(() -> got.add("pass"));
        new DispatchTask(pass, 14).run();
        new DispatchTask((Function0<Object>) () -> got.add("function")).run();
        assertEquals(List.of(true, "fragment", "pass", "function"), got);
        HandlerThread thread = new HandlerThread("t");
        thread.start();
        thread.getLooper();
        new DispatchTask(thread, 4).run();
        thread.join(2000);
        assertFalse(thread.isAlive());
        ByteArrayInputStream in = new ByteArrayInputStream(new byte[5]);
        k5.d0_2 view = new k5.d0_2(app);
        l2.c_2 pending = new l2.c_2();
        pending.a.add("x");
        View scanner = new com.journeyapps.barcodescanner.BarcodeView(app);
        scanner.setVisibility(View.GONE);
        w1.t_2 component = new w1.t_2(new w1.s_2(Looper.getMainLooper()));
        Object[] targets = {in, view, pending, new m.o_2(scanner)};
        for (int kind = 5; kind <= 8; kind++) new DispatchTask(targets[kind - 5], kind).run();
        new DispatchTask(component, 18).run();
        assertEquals(0, in.available());
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(pending.a.isEmpty() && scanner.getVisibility() == View.VISIBLE && component.closed);
    }
}
