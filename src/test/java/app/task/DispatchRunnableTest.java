package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;

import actions.CallbackAction;
import callbacks.RestoreCallback;
import camera.FrameData;
import collect.ImmutableList;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Device;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.sun.net.httpserver.HttpServer;
import config.DanmakuConfig;
import drawing.DrawHandler;
import handlers.MessageHandler;
import helper.Reference;
import listeners.DownloadListener;
import master.flame.danmaku.ui.widget.DanmakuView;
import rtsp.*;
import scanner.*;
import screens.SearchFragment;
import shared.DanmakuBinding;
import shared.SessionListener;
import support.MessageDialog;
import support.SerialExecutor;
import tasks.DeviceHandler;
import util.NetworkTypeObserver;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.zip.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    final App app = App.instance;
    final List<String> events = new ArrayList<>();
    final List<AutoCloseable> open = new ArrayList<>();
    Socket peer;
    BufferedReader fromClient;

    @After
    public void close() throws Exception {
        for (AutoCloseable c : open) c.close();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    // An RTSP client started against a server socket that the test answers from.
    RtspClient connect(String user) throws Exception {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        open.add(server);
        RtspClient client = new RtspClient(new SessionListener() {
            public void onSessionUpdated(SdpParser d) { events.add("updated " + d.sessionName); }
            public void onSessionFailed(String m, Throwable e) { events.add("failed " + m + (e == null ? "" : " " + e.getClass().getSimpleName())); }
            public void onPlaybackStarted(long ms, ImmutableList t) { events.add("started " + ms + " " + t.size()); }
        }, "ua", Uri.parse("rtsp://" + user + "127.0.0.1:" + server.getLocalPort() + "/s"));
        client.start();
        peer = server.accept();
        open.add(peer);
        fromClient = new BufferedReader(new InputStreamReader(peer.getInputStream()));
        assertTrue(request().get(0).startsWith("OPTIONS rtsp://"));
        return client;
    }

    List<String> request() throws Exception {
        await(() -> {
            try { return fromClient.ready(); } catch (IOException e) { return false; }
        });
        List<String> lines = new ArrayList<>();
        for (String l = fromClient.readLine(); !l.isEmpty(); l = fromClient.readLine()) lines.add(l);
        return lines;
    }

    void reply(String... lines) throws IOException {
        peer.getOutputStream().write((String.join("\r\n", lines) + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
    }

    static void handle(RtspClient client, String... lines) {
        new DispatchRunnable(new MessageHandler(client, null, 0), ImmutableList.copyOf(Arrays.asList(lines)), 19).run();
    }

    @Test
    public void rtspSessionRunsFromOptionsToPlayOverTheSocket() throws Exception {
        RtspClient client = connect("u:p@");
        reply("RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS, DESCRIBE, SETUP, PLAY");
        List<String> describe = request();
        assertEquals(List.of("User-Agent: ua", "CSeq: 1", "Accept: application/sdp"), describe.subList(1, 4));
        reply("RTSP/1.0 401 Unauthorized", "CSeq: 1", "WWW-Authenticate: Basic realm=\"tv\"");
        assertTrue(request().contains("Authorization: Basic dTpw"));
        String sdp = "v=0\r\ns=Show\r\nm=video 0 RTP/AVP 96\r\na=control:track1\r\n";
        reply("RTSP/1.0 200 OK", "CSeq: 2", "Content-Length: " + sdp.length() + "\r\n\r\n" + sdp.trim());
        assertTrue(request().get(0).matches("SETUP rtsp://.*/s/track1 RTSP/1.0"));
        reply("RTSP/1.0 200 OK", "CSeq: 3", "Session: abc;timeout=30", "Transport: RTP/AVP/TCP;interleaved=0-1");
        List<String> play = request();
        assertTrue(play.get(0).startsWith("PLAY") && play.contains("Session: abc"));
        reply("RTSP/1.0 200 OK", "CSeq: 4", "Range: npt=1.5-", "RTP-Info: url=track1;seq=7;rtptime=90");
        await(() -> client.state == 2);
        assertEquals(List.of("updated Show", "started 1500 1"), events);
        assertEquals(15000, client.keepAlive.intervalMs);
        reply("GET_PARAMETER rtsp://127.0.0.1/s RTSP/1.0", "CSeq: 9");
        List<String> answer = request();
        assertEquals("RTSP/1.0 405 Method Not Allowed", answer.get(0));
        assertTrue(answer.contains("CSeq: 9") && answer.contains("Session: abc"));
        assertEquals(10, client.messageSender.number);
    }

    static void setup(RtspClient c, String transport) {
        c.messageSender.sendRequest(c.messageSender.buildRequest(10, null,
                collect.RegularImmutableMap.create(1, new Object[]{"Transport", transport}, null), c.uri));
    }

    @Test
    public void rtspRepliesThatFailOrAreDropped() throws Exception {
        RtspClient client = connect("");
        handle(client, "RTSP/1.0 200 OK", "CSeq: 5", "");
        handle(client, "RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS, SETUP", "");
        assertEquals(List.of("failed DESCRIBE not supported."), events);
        handle(client, "RTSP/1.0 200 OK", "CSeq: 0", "");
        assertTrue(events.size() == 1 && client.pendingRequests.size() == 0);

        client.state = 0;
        setup(client, "RTP/AVP;unicast");
        handle(client, "RTSP/1.0 461 Unsupported Transport", "CSeq: 1", "");
        setup(client, "RTP/AVP/TCP");
        handle(client, "RTSP/1.0 200 OK", "CSeq: 2", "Transport: RTP/AVP/TCP", "");
        client.continueSetup();
        handle(client, "RTSP/1.0 401 Unauthorized", "CSeq: 3", "WWW-Authenticate: Basic realm=\"tv\"", "");
        assertEquals(List.of("failed DESCRIBE not supported.", "failed SETUP 461 UdpUnsupportedException",
                "failed media.ParserException: Missing mandatory session or transport header RtspPlaybackException",
                "failed PLAY 401 RtspPlaybackException"), events);

        client.state = 1;
        client.continueSetup();
        handle(client, "RTSP/1.0 200 OK", "CSeq: 4", "RTP-Info: seq=1", "");
        assertEquals("started 0 0", events.get(4));
        client.continueSetup();
        handle(client, "RTSP/1.0 302 Found", "CSeq: 5", "Location: rtsp://v:w@127.0.0.1:1/t", "");
        assertEquals("v", client.userInfo.username);
        assertEquals(0, client.state);
        assertEquals(2, ((RtspRequest) client.messageSender.headers).method);
    }

    @Test
    public void searchHistoryMovesTheQueryToTheFrontKeepsTenAndIsSaved() {
        com.bumptech.glide.d.J("[\"k0\",\"k1\",\"k2\",\"k3\",\"k4\",\"k5\",\"k6\",\"k7\",\"k8\",\"k9\"]", "keyword");
        SearchFragment fragment = new SearchFragment();
        fragment.onCreateView(android.view.LayoutInflater.from(app), null, null);
        new DispatchRunnable(fragment, "k3", 7).run();
        assertEquals(List.of("k3", "k0", "k1"), fragment.keywordAdapter.items.subList(0, 3));
        new DispatchRunnable(fragment, "new", 7).run();
        assertEquals(10, fragment.keywordAdapter.getCount());
        assertEquals("[\"new\",\"k3\",\"k0\",\"k1\",\"k2\",\"k4\",\"k5\",\"k6\",\"k7\",\"k8\"]",
                com.bumptech.glide.d.prefs().getString("keyword", null));
        new DispatchRunnable((screens.KeywordPanel) events::add, "1.5 MB", 14).run();
        assertEquals(List.of("1.5 MB"), events);
    }

    HttpServer serve(String path, int status, String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        open.add(() -> server.stop(0));
        return server;
    }

    void checkUpdate(int status, String body) throws Exception {
        HttpServer server = serve("/release/raw/branch/master/mobile.json", status, body);
        com.bumptech.glide.d.J("http://127.0.0.1:" + server.getAddress().getPort(), "host:updates.example");
        new DispatchRunnable(new Reference(null), (support.DialogOwner) (d, w) -> { }, 12).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void updateCheckPromptsOnlyForANewerCodeAndAFailedDownloadToastsAndCloses() throws Exception {
        app.activity = Robolectric.buildActivity(Activity.class).setup().get();
        checkUpdate(200, "{\"code\":103,\"name\":\"old\"}");
        checkUpdate(500, "{\"code\":200}");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        checkUpdate(200, "{\"code\":104,\"name\":\"2.0\",\"desc\":\"fixes\"}");
        ShadowAlertDialog prompt = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("2.0 fixes", prompt.getTitle() + " " + prompt.getMessage());

        MessageDialog dialog = (MessageDialog) ShadowAlertDialog.getLatestAlertDialog();
        new DownloadListener(new Reference(dialog)).onError(new IOException("net down"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("net down", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        new DispatchRunnable(null, "saved", 0).run();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    File zip(String json) throws IOException {
        File file = File.createTempFile("backup", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("backup.json"));
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    @Test
    public void backupRestoreSavesTheSettingsOrReportsAnEmptyConfig() throws Exception {
        RestoreCallback callback = new RestoreCallback() {
            public void onRestore(int code) { events.add("code " + code); }
            public void showMessage(String m) { events.add(m); }
        };
        File restore = new File(app.getCacheDir(), "restore");
        new DispatchRunnable(zip("{\"config\":[]}"), callback, 20).run();
        assertTrue(new File(restore, "backup.json").exists());
        new DispatchRunnable(zip("{\"config\":[{\"name\":\"a\"}],\"setting\":{\"theme\":\"dark\"}}"), callback, 20).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("dark", com.bumptech.glide.d.prefs().getString("theme", null));
        assertFalse(restore.exists());
        new DispatchRunnable(callback, "done", 18).run();
        assertEquals(List.of("code 5", "code 0", "done"), events);
    }

    @Test
    public void scanResultCarriesTextMetadataAndTheImagePath() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CaptureManager capture = new CaptureManager(activity);
        capture.returnBarcodeImagePath = true;
        Result result = new Result("hello", new byte[]{1, 2}, null, BarcodeFormat.QR_CODE);
        result.putMetadata(ResultMetadataType.ORIENTATION, 90);
        result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, "M");
        result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, List.of(new byte[]{7}, new byte[]{8}));
        capture.barcodeResult(new BarcodeResult(result, new SourceData(new FrameData(new byte[24], 4, 4), 90, ImageFormat.NV21)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("hello QR_CODE 90 M", data.getStringExtra("SCAN_RESULT") + " " + data.getStringExtra("SCAN_RESULT_FORMAT")
                + " " + data.getIntExtra("SCAN_RESULT_ORIENTATION", 0) + " " + data.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL"));
        assertArrayEquals(new byte[]{8}, data.getByteArrayExtra("SCAN_RESULT_BYTE_SEGMENTS_1"));
        assertFalse(data.hasExtra("SCAN_RESULT_UPC_EAN_EXTENSION"));
        assertTrue(new File(data.getStringExtra("SCAN_RESULT_IMAGE_PATH")).length() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void danmakuIsDownloadedIntoANewlyPreparedDrawHandler() throws Exception {
        HttpServer server = serve("/d.xml", 200, "<i><d p=\"1\">hi</d></i>");
        DanmakuView view = new DanmakuView(app);
        view.d();
        DrawHandler old = view.n;
        DanmakuConfig config = new DanmakuConfig();
        new DispatchRunnable(new DanmakuBinding(view, config), new Danmaku("http://127.0.0.1:" + server.getAddress().getPort() + "/d.xml"), 99).run();
        assertTrue(old.quitFlag && view.n != old && view.n.config == config);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("<i><d p=\"1\">hi</d></i>", view.n.drawTask.data);
        assertTrue(view.n.prepared);
        new DispatchRunnable(new DanmakuBinding(view, config), new Danmaku(""), 99).run();
        assertNull(view.n);
    }

    @Test
    public void deviceIsSavedAndHandedOnOnlyWhileReferenced() {
        DeviceHandler handler = new DeviceHandler();
        new DispatchRunnable(new Reference(handler), new Device("u1", "TV", "127.0.0.1"), 15).run();
        new DispatchRunnable(new Reference(null), new Device("u2", "Box", "127.0.0.1"), 15).run();
        assertEquals("TV", handler.devices.get(0).name);
        assertTrue(com.bumptech.glide.d.prefs().contains("device:u1"));
        assertFalse(com.bumptech.glide.d.prefs().contains("device:u2"));
    }

    @Test
    public void serialExecutorSchedulesTheNextTaskEvenAfterAThrow() {
        List<Runnable> queued = new ArrayList<>();
        SerialExecutor executor = new SerialExecutor(queued::add);
        executor.execute(() -> { throw new IllegalStateException(); });
        executor.execute(() -> events.add("second"));
        assertEquals(1, queued.size());
        assertThrows(IllegalStateException.class, () -> queued.get(0).run());
        queued.get(1).run();
        new DispatchRunnable((Runnable) () -> events.add("third"), executor, 21).run();
        assertEquals(List.of("second", "third"), events);
    }

    @Test
    public void networkChangesReportTheTypeAndMobileGoesThroughTheDisplayInfo() {
        NetworkTypeObserver observer = new NetworkTypeObserver(app);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, observer.networkType);
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, observer.networkType);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setTelephonyDisplayInfo(
                new android.telephony.TelephonyDisplayInfo(TelephonyManager.NETWORK_TYPE_LTE,
                        android.telephony.TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, observer.networkType);
    }

    @Test
    public void playerEventsReachTheirListenersAndDrmAcquiresOnlyWhilePrepared() {
        List<Object> got = new ArrayList<>();
        player.PlayerImpl player = new player.PlayerImpl();
        player.listeners.listeners.add((flag, e) -> got.add(flag));
        player.analyticsCollector.listeners.listeners.add((flag, e) -> got.add(flag + " " + ((player.DecoderEvent) e).eventTime.mediaPeriodId.periodUid));
        player.analyticsCollector.periodTracker.readingPeriodId = new source.MediaPeriodId("p");
        androidx.media3.exoplayer.video.p0_2 dispatcher = new androidx.media3.exoplayer.video.p0_2(new Handler(Looper.getMainLooper()), new player.ComponentListener(player));
        media.VideoSize size = new media.VideoSize(1920, 1080);
        dispatcher.videoSizeChanged(size);
        dispatcher.disabled(new player.DecoderStats());
        androidx.media3.exoplayer.video.e_2 renderer = new androidx.media3.exoplayer.video.e_2();
        renderer.g = got::add;
        new DispatchRunnable(new app.core.WrapperHolder(renderer), size, 2).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(size, 25, "1020 p"), got);
        assertSame(size, player.videoSize);

        drm.SessionManager manager = new drm.SessionManager();
        manager.playbackLooper = Looper.getMainLooper();
        drm.PreacquiredSession session = new drm.PreacquiredSession(manager, null);
        session.acquire(new media.TrackFormat());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(session.drmSession);
        manager.prepareCount = 1;
        session.acquire(new media.TrackFormat());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(session.drmSession != null && manager.preacquiredSessions.contains(session));
    }

    @Test
    public void theOtherTasksHandOnTheirValues() {
        List<Object> got = new ArrayList<>();
        playlist.PlaylistBundle bundle = new playlist.PlaylistBundle(Uri.parse("http://127.0.0.1/a.m3u8"));
        hls.ChunkSource source = new hls.ChunkSource();
        source.playlistTracker.playlistBundles.put(bundle.playlistUrl, bundle);
        bundle.earliestNextLoadTimeMs = android.os.SystemClock.elapsedRealtime() + 1000;
        new DispatchRunnable(new hls.SampleStreamWrapper(new common.Holder(source)), new hls.MediaChunk(bundle.playlistUrl), 8).run();
        assertTrue(bundle.loadPending && bundle.loads.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(List.of(bundle.playlistUrl), bundle.loads);
        assertFalse(bundle.loadPending);

        new state.StateContainer(1, new util.HandlerWrapper(new Handler(Looper.getMainLooper())), got::add).update(v -> (Integer) v + 1);
        new font.FontCallback() {
            public void onTypefaceReady(android.graphics.Typeface t) { got.add(t); }
        }.callbackSuccessAsync(android.graphics.Typeface.DEFAULT, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        new DispatchRunnable((util.ValueConsumer) got::add, "v", 23).run();
        assertEquals(List.of(android.graphics.Typeface.DEFAULT, 2, "v"), got);

        FrameLayout parent = new FrameLayout(app);
        androidx.fragment.app.x_2 fragment = new androidx.fragment.app.x_2();
        fragment.Q = new android.view.View(app);
        parent.addView(fragment.Q);
        androidx.fragment.app.z0_2 gone = new androidx.fragment.app.z0_2(3, fragment), removed = new androidx.fragment.app.z0_2(1, fragment);
        ArrayList<Object> awaiting = new ArrayList<>(List.of(gone));
        new DispatchRunnable(awaiting, gone, (androidx.fragment.app.k_2) null).run();
        new DispatchRunnable(awaiting, removed, (androidx.fragment.app.k_2) null).run();
        assertEquals(android.view.View.GONE, fragment.Q.getVisibility());
        assertTrue(awaiting.isEmpty() && fragment.Q.getParent() == parent);

        androidx.media3.ui.PlayerView playerView = new androidx.media3.ui.PlayerView(app);
        android.graphics.Bitmap art = android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888);
        new DispatchRunnable(playerView, art, 11).run();
        assertSame(art, ((android.graphics.drawable.BitmapDrawable) playerView.artworkView.getDrawable()).getBitmap());
        source.SampleSourcePeriod period = new source.SampleSourcePeriod();
        new DispatchRunnable(period, new extractor.SeekInfo(5), 24).run();
        assertEquals(5, period.durationUs);
        assertNotNull(audio.AudioManagerHolder.get(app));
    }
}
