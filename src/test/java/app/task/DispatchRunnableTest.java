/*
 * Drives DispatchRunnable, and the classes it hands work to, through Robolectric, one scenario per
 * test: an RTSP client against a socket scripted by the test, search history, update checks,
 * backup restore, barcode results, danmaku loading, device hand-off, executors, network type,
 * player events, HLS reloads and fragment operations. Most tests build a target and an argument,
 * run a DispatchRunnable with a type number through run, then call idle so work posted to the
 * paused main looper executes before asserting. Callbacks record into the shared got list, whose
 * order the assertions check. Sockets and servers added to open are closed after each test.
 * request and reply use the one peer socket accepted in connect, so connect must run first.
 */
package app.task;

import static app.search.QueryListener.prefs;
import static app.search.QueryListener.putSetting;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.net.*;
import android.os.*;
import android.telephony.*;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.SpecialEffectsController.Operation;
import androidx.media3.common.*;
import androidx.media3.common.util.*;
import androidx.media3.exoplayer.*;
import androidx.media3.exoplayer.analytics.*;
import androidx.media3.exoplayer.drm.*;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager.*;
import androidx.media3.exoplayer.hls.*;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker.*;
import androidx.media3.exoplayer.rtsp.*;
import androidx.media3.exoplayer.video.*;
import androidx.work.impl.utils.SerialExecutor;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.*;
import com.google.common.collect.*;
import com.google.zxing.*;
import com.journeyapps.barcodescanner.*;
import com.sun.net.httpserver.HttpServer;

import helper.Reference;
import master.flame.danmaku.ui.widget.DanmakuView;
import screens.SearchFragment;
import shared.*;
import support.*;
import tasks.DeviceHandler;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.zip.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    static final String OK = "RTSP/1.0 200 OK", LO = "127.0.0.1";
    final App app = App.instance;
    /**
     * Collects what callbacks report in arrival order, so one assertion checks both the values and
     * their sequence.
     */
    final List<Object> got = new ArrayList<>();
    final List<AutoCloseable> open = new ArrayList<>();
    BufferedReader in;
    OutputStream out;

    interface Check { boolean ok() throws Exception; }

    @After
    public void close() throws Exception {
        for (AutoCloseable c : open) c.close();
    }

    static void run(Object target, Object argument, int type) {
        new DispatchRunnable(target, argument, type).run();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(Check done) throws Exception {
        // Polls up to 500 times, sleeping 10 ms and idling the main looper between checks, about
        // five seconds in all, then asserts once more so a timeout fails the test.
        for (int i = 0; i < 500 && !done.ok(); i++, idle()) Thread.sleep(10);
        assertTrue(done.ok());
    }

    RtspClient connect(String user) throws Exception {
        // Port 0 with backlog 1 gives one free loopback port for the single client connection.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName(LO));
        RtspClient c = new RtspClient(new RtspClient.SessionInfoListener() {
            public void onSessionUpdated(SessionDescriptionParser d) { got.add(d.sessionName); }
            public void onSessionFailed(String m, Throwable e) { got.add(m + (e == null ? "" : e.getClass().getSimpleName())); }
            public void onPlaybackStarted(long ms, ImmutableList t) { got.add(ms + " " + t.size()); }
        }, "ua", Uri.parse("rtsp://" + user + LO + ":" + server.getLocalPort() + "/s"));
        c.start();
        // accept blocks until start has opened the client's socket, so start must come first.
        Socket peer = server.accept();
        open.addAll(List.of(server, peer));
        in = new BufferedReader(new InputStreamReader(peer.getInputStream()));
        out = peer.getOutputStream();
        assertTrue(request().get(0).startsWith("OPTIONS"));
        return c;
    }

    List<String> request() throws Exception {
        // Waits until the client has written something, then reads header lines up to the blank
        // line that ends an RTSP message; any body is left unread.
        await(in::ready);
        List<String> lines = new ArrayList<>();
        for (String l = in.readLine(); !l.isEmpty(); l = in.readLine()) lines.add(l);
        return lines;
    }

    void reply(String... lines) throws IOException {
        out.write((String.join("\r\n", lines) + "\r\n\r\n").getBytes());
    }

    static void handle(RtspClient c, String... lines) {
        // handle skips the socket: it passes the lines, plus an empty line that ends the message,
        // to a new MessageListener of the client through run.
        List<String> l = new ArrayList<>(Arrays.asList(lines));
        l.add("");
        run(new RtspClient.MessageListener(c, null, 0), ImmutableList.copyOf(l), 19);
    }

    @Test
    public void rtspSessionToPlay() throws Exception {
        RtspClient c = connect("u:p@");
        reply(OK, "CSeq: 0", "Public: OPTIONS, DESCRIBE, SETUP, PLAY");
        // The OPTIONS reply lists DESCRIBE, so the client sends it next with CSeq 1; subList skips
        // the request line.
        assertEquals(List.of("User-Agent: ua", "CSeq: 1", "Accept: application/sdp"), request().subList(1, 4));
        // A 401 with a Basic challenge makes the client repeat DESCRIBE with an Authorization
        // header, which the next request must contain.
        reply("RTSP/1.0 401 No", "CSeq: 1", "WWW-Authenticate: Basic realm=\"tv\"");
        assertTrue(request().contains("Authorization: Basic dTpw"));
        String sdp = "s=Show\r\nm=video 0 RTP/AVP 96\r\na=control:t1";
        // The SDP body sits after its own blank line inside the last argument, so it follows the
        // headers, and Content-Length is its character count. Its session name gives the Show
        // entry in got, and its single media with control t1 gives the SETUP URL ending in /s/t1.
        reply(OK, "CSeq: 2", "Content-Length: " + sdp.length() + "\r\n\r\n" + sdp);
        assertTrue(request().get(0).matches("SETUP rtsp://.*/s/t1 RTSP/1.0"));
        reply(OK, "CSeq: 3", "Session: abc;timeout=30", "Transport: RTP/AVP/TCP");
        // PLAY goes to the base URI with the user info kept and sends the session id without the
        // timeout parameter.
        assertTrue(request().containsAll(List.of("PLAY rtsp://u:p@" + LO + ":" + c.uri.getPort() + "/s RTSP/1.0", "Session: abc")));
        // Range npt=1.5- means 1.5 seconds, reported as 1500 ms, and the single RTP-Info entry
        // gives a track count of 1, hence "1500 1".
        reply(OK, "CSeq: 4", "Range: npt=1.5-", "RTP-Info: url=t1;seq=7;rtptime=90");
        await(() -> c.state == 2);
        assertEquals(List.of("Show", "1500 1"), got);
        // The SETUP reply's timeout=30 is expected to yield a keep-alive interval of 15000 ms.
        assertEquals(15000, c.keepAlive.intervalMs);
        // A request from the server with CSeq 9 is answered with 405, echoing its CSeq and the
        // session, after which the sender's counter is expected at 10.
        reply("GET_PARAMETER rtsp://" + LO + "/s RTSP/1.0", "CSeq: 9");
        assertEquals(List.of("RTSP/1.0 405 Method Not Allowed", "User-Agent: ua", "CSeq: 9", "Session: abc"), request());
        assertEquals(10, c.messageSender.number);
    }

    static void setup(RtspClient c, String transport) {
        // Builds a request through the client's own MessageSender with only the given Transport
        // header and sends it, so the next handled reply pairs with it.
        RtspClient.MessageSender m = c.messageSender;
        m.sendRequest(m.buildRequest(10, null, ImmutableMap.of("Transport", transport), c.uri));
    }

    @Test
    public void rtspFailures() throws Exception {
        RtspClient c = connect("");
        // Only OPTIONS with CSeq 0 has been sent, so this reply with CSeq 5 matches nothing and,
        // as the expected got list shows, reports nothing.
        handle(c, OK, "CSeq: 5");
        handle(c, OK, "CSeq: 0", "Public: OPTIONS, SETUP");
        c.state = 0;
        setup(c, "RTP/AVP;unicast");
        // The listener appends the exception's simple name to the message, giving "SETUP 461"
        // followed by RtspUdpUnsupportedTransportException for the UDP unicast SETUP.
        handle(c, "RTSP/1.0 461 No", "CSeq: 1");
        setup(c, "RTP/AVP/TCP");
        // A 200 SETUP reply without a Session header fails to parse; got records the
        // ParserException text followed by RtspPlaybackException.
        handle(c, OK, "CSeq: 2", "Transport: RTP/AVP/TCP");
        c.continueSetup();
        handle(c, "RTSP/1.0 401 No", "CSeq: 3", "WWW-Authenticate: Basic realm=\"tv\"");
        c.state = 1;
        c.continueSetup();
        // RTP-Info without a Range gives 0 ms and, as asserted, 0 tracks.
        handle(c, OK, "CSeq: 4", "RTP-Info: seq=1");
        assertEquals(List.of("DESCRIBE not supported.", "SETUP 461RtspUdpUnsupportedTransportException",
                "androidx.media3.common.ParserException: Missing mandatory session or transport headerRtspPlaybackException",
                "PLAY 401RtspPlaybackException", "0 0"), got);
        c.continueSetup();
        // A 302 whose Location carries user info v:w is expected to switch the username to v, the
        // state to 0 and the last request's method to 2.
        handle(c, "RTSP/1.0 302 No", "CSeq: 5", "Location: rtsp://v:w@" + LO + ":1/t");
        assertEquals("v 0 2", c.userInfo.username + " " + c.state + " " + ((RtspRequest) c.messageSender.headers).method);
    }

    @Test
    public void searchHistoryKeepsTenNewestFirst() {
        // Ten stored keywords a to j; the quotes are swapped so the string is valid JSON.
        putSetting("['a','b','c','d','e','f','g','h','i','j']".replace('\'', '"'), "keyword");
        SearchFragment f = new SearchFragment();
        f.onCreateView(android.view.LayoutInflater.from(app), null, null);
        // Searching c, already stored, moves it to the front without a duplicate; searching n then
        // adds it in front and drops j, the oldest, so ten remain: n, c, a, b, then d through i.
        run(f, "c", 7);
        run(f, "n", 7);
        assertEquals("['n','c','a','b','d','e','f','g','h','i']".replace('\'', '"'), prefs().getString("keyword", null));
    }

    String serve(int status, String body) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(LO, 0), 0);
        s.createContext("/", ex -> {
            // body.length() counts characters, which equals the bytes written only for single-byte
            // text such as the bodies used here.
            ex.sendResponseHeaders(status, body.length());
            ex.getResponseBody().write(body.getBytes());
            ex.close();
        });
        s.start();
        open.add(() -> s.stop(0));
        return "http://" + LO + ":" + s.getAddress().getPort();
    }

    void checkUpdate(int status, String body) throws Exception {
        // Points the update setting at the local server; the run with an empty Reference and a
        // no-op DialogOwner starts the check, and idle lets the result reach the main thread.
        putSetting(serve(status, body), "host:updates.example");
        run(new Reference(null), (DialogOwner) (d, w) -> { }, 12);
        idle();
    }

    @Test
    public void updatePromptOnlyForNewerCodeAndDownloadFailureToasts() throws Exception {
        app.activity = Robolectric.setupActivity(Activity.class);
        // A 200 reply with code 103 and a 500 reply, even one carrying code 200, both leave no
        // dialog, while code 104 raises one titled with the name and showing the description.
        checkUpdate(200, "{'code':103}");
        checkUpdate(500, "{'code':200}");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        checkUpdate(200, "{'code':104,'name':'2.0','desc':'fix'}");
        MessageDialog d = (MessageDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("2.0 fix", shadowOf(d).getTitle() + " " + shadowOf(d).getMessage());
        // A download error given to a DownloadListener holding the dialog is expected to toast its
        // message and close the dialog.
        new listeners.DownloadListener(new Reference(d)).onError(new IOException("down"));
        idle();
        assertTrue(ShadowToast.showedToast("down") && !d.isShowing());
    }

    File zip(String json) throws IOException {
        File file = File.createTempFile("bak", ".zip");
        // The JSON is the single backup.json entry; closing the stream finishes the archive before
        // it is read.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("backup.json"));
            out.write(json.getBytes());
        }
        return file;
    }

    @Test
    public void backupRestoreOrEmptyConfig() throws Exception {
        app.setting.SettingsPage page = new app.setting.SettingsPage(null);
        File restore = new File(app.getCacheDir(), "restore");
        // An empty config array leaves the restore folder in the cache and toasts that there is no
        // config; a non-empty one deletes the folder, toasts Restored and writes the setting
        // values into preferences.
        run(zip("{'config':[]}"), page, 20);
        idle();
        assertTrue(restore.exists() && ShadowToast.showedToast("The backup has no config"));
        run(zip("{'config':[{}],'setting':{'theme':'dark'}}"), page, 20);
        idle();
        assertTrue(!restore.exists() && ShadowToast.showedToast("Restored") && prefs().getString("theme", "").equals("dark"));
    }

    @Test
    public void scanResultIntent() {
        Activity a = Robolectric.setupActivity(Activity.class);
        CaptureManager capture = new CaptureManager(a);
        capture.returnBarcodeImagePath = true;
        Result result = new Result("hi", new byte[]{1}, null, BarcodeFormat.QR_CODE);
        result.putMetadata(ResultMetadataType.ORIENTATION, 90);
        // A 4 by 4 NV21 frame takes 24 bytes: 16 for luma and 8 for the interleaved chroma at half
        // resolution.
        capture.barcodeResult(new BarcodeResult(result, new SourceData(new RawImageData(new byte[24], 4, 4), 90, ImageFormat.NV21)));
        idle();
        Intent data = shadowOf(a).getResultIntent();
        assertEquals("hi QR_CODE 90", data.getStringExtra("SCAN_RESULT") + " " + data.getStringExtra("SCAN_RESULT_FORMAT")
                + " " + data.getIntExtra("SCAN_RESULT_ORIENTATION", 0));
        // Because returnBarcodeImagePath is set, the result also carries a path to a non-empty
        // image file, and the activity finishes.
        assertTrue(new File(data.getStringExtra("SCAN_RESULT_IMAGE_PATH")).length() > 0 && a.isFinishing());
    }

    @Test
    public void danmakuDownloadedIntoPreparedHandler() throws Exception {
        DanmakuView view = new DanmakuView(app);
        view.prepare();
        master.flame.danmaku.controller.DrawHandler old = view.handler;
        DanmakuBinding b = new DanmakuBinding(view, new master.flame.danmaku.danmaku.model.android.DanmakuContext());
        run(b, new Danmaku(serve(200, "<i>hi</i>") + "/d.xml"), 99);
        // Loading asks the handler made by prepare to quit and installs a new one with the
        // binding's config; the downloaded text reaches it only after idle.
        assertTrue(old.quitFlag && view.handler != old && view.handler.config == b.config);
        idle();
        assertEquals("<i>hi</i>", view.handler.drawTask.data);
        // A Danmaku with an empty URL leaves the view with no handler.
        run(b, new Danmaku(""), 99);
        assertNull(view.handler);
    }

    @Test
    public void deviceHandedOnWhileReferenced() {
        DeviceHandler handler = new DeviceHandler();
        run(new Reference(handler), new Device("u1", "TV", LO), 15);
        run(new Reference(null), new Device("u2", "Box", LO), 15);
        assertEquals("TV", handler.devices.get(0).name);
        // While the Reference holds the handler, the device joins its list and is stored under
        // device:u1; with an empty Reference the second device is neither listed nor stored.
        assertEquals(Set.of("device:u1"), prefs().getAll().keySet());
    }

    @Test
    public void serialExecutorGoesOnAfterAThrow() {
        List<Runnable> queued = new ArrayList<>();
        // The backing executor only queues, so the test decides when each task runs.
        SerialExecutor e = new SerialExecutor(queued::add);
        e.execute(() -> { throw new IllegalStateException(); });
        e.execute(() -> got.add(2));
        // The first task's exception reaches the caller, yet the task handed on after it still
        // runs and adds 2.
        assertThrows(IllegalStateException.class, () -> queued.get(0).run());
        queued.get(1).run();
        // Nothing further is taken from queued, so the 3 recorded after 2 comes from this call
        // itself.
        run((Runnable) () -> got.add(3), e, 21);
        assertEquals(List.of(2, 3), got);
    }

    void connectivity(int type, int sub) {
        // The active network is replaced on the shadow ConnectivityManager, and the broadcast plus
        // idle let the observer's receiver see the change.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, sub, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    @Test
    public void networkTypeAndMobileDisplayInfo() {
        NetworkTypeObserver o = new NetworkTypeObserver(app);
        idle();
        connectivity(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals(2, o.networkType);
        connectivity(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        // A mobile LTE network keeps the value at 2 until display info with the NR NSA override
        // arrives, which changes it to 10.
        assertEquals(2, o.networkType);
        shadowOf(app.getSystemService(TelephonyManager.class)).setTelephonyDisplayInfo(new TelephonyDisplayInfo(
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
        idle();
        assertEquals(10, o.networkType);
    }

    @Test
    public void playerEventsAndDrmWhilePrepared() {
        ExoPlayerImpl p = new ExoPlayerImpl();
        p.listeners.listeners.add((flag, e) -> got.add(flag));
        // This listener records the flag joined to the decoder event's period uid, which is why
        // the reading period is set to "p".
        p.analyticsCollector.listeners.listeners.add((flag, e) -> got.add(flag + "" + ((DecoderEvent) e).eventTime.mediaPeriodId.periodUid));
        p.analyticsCollector.mediaPeriodQueueTracker.readingMediaPeriod = new androidx.media3.exoplayer.source.MediaSource.MediaPeriodId("p");
        VideoRendererEventListener.EventDispatcher events = new VideoRendererEventListener.EventDispatcher(new Handler(), new ExoPlayerImpl.ComponentListener(p));
        VideoSize size = new VideoSize(1, 1);
        // The dispatcher posts to a main-looper Handler, so its events reach the listeners only at
        // idle, after run has already recorded size.
        events.videoSizeChanged(size);
        events.disabled(new DecoderCounters());
        e_2 r = new e_2();
        r.g = got::add;
        run(new app.core.WrapperHolder(r), size, 2);
        idle();
        assertEquals(List.of(size, 25, "1020p"), got);
        assertSame(size, p.videoSize);
        DefaultDrmSessionManager m = new DefaultDrmSessionManager();
        m.playbackLooper = Looper.getMainLooper();
        PreacquiredSessionReference s = new PreacquiredSessionReference(m, null);
        // With prepareCount 0 the acquire leaves no session; with 1 the reference ends up in the
        // manager's preacquired set.
        for (int prepared = 0; prepared < 2; prepared++, idle()) {
            assertNull(s.drmSession);
            m.prepareCount = prepared;
            s.acquire(new Format());
        }
        assertTrue(m.preacquiredSessions.contains(s));
    }

    @Test
    public void playlistReloadStateAndViewTasks() {
        MediaPlaylistBundle b = new MediaPlaylistBundle(Uri.parse("http://" + LO + "/a.m3u8"));
        HlsChunkSource source = new HlsChunkSource();
        source.playlistTracker.playlistBundles.put(b.playlistUrl, b);
        b.earliestNextLoadTimeMs = SystemClock.elapsedRealtime() + 1000;
        // Because the next load is not allowed for another second, the chunk only marks a load
        // pending; advancing the clock by one second performs the load once and clears the flag.
        run(new HlsSampleStreamWrapper(new common.Holder(source)), new HlsMediaChunk(b.playlistUrl), 8);
        assertTrue(b.loadPending && b.loads.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(!b.loadPending && b.loads.equals(List.of(b.playlistUrl)));
        // Updating from 1 with v + 1 reports 2 through the handler once idled.
        new state.StateContainer(1, new SystemHandlerWrapper(new Handler()), got::add).update(v -> (Integer) v + 1);
        idle();
        assertEquals(List.of(2), got);
        Fragment f = new Fragment();
        // The view gets a parent so the test can show that the operations hide it without
        // detaching it.
        new FrameLayout(app).addView(f.mView = new View(app));
        Operation gone = new Operation(3, f);
        ArrayList<Object> awaiting = new ArrayList<>(List.of(gone));
        new DispatchRunnable(awaiting, gone, null).run();
        new DispatchRunnable(awaiting, new Operation(1, f), null).run();
        // Running the awaited operation and then another for the same fragment empties awaiting
        // and leaves the view GONE but still in its parent.
        assertTrue(awaiting.isEmpty() && f.mView.getVisibility() == View.GONE && f.mView.getParent() != null);
    }
}
