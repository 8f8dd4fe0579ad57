package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.f_2;
import android.text.SpannableString;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.emoji2.text.a0_2;
import androidx.emoji2.text.x_2;
import androidx.emoji2.text.y_2;
import androidx.fragment.app.d0_2;
import androidx.fragment.app.p0_2;

import anim.FrameTiming;

import app.holder.ParsableBytes;
import app.holder.TimeAdjuster;
import app.task.DeviceSession;

import com.fongmi.android.tv.App;
import com.yoyo.android.tv.R;

import actionmode.ActionModeBase;

import compat.ActionCallbackAdapter;

import datasource.SourceStream;

import delegate.WindowCallbackWrapper;

import dialog.DeviceDialog;

import drm.DrmBridge;
import drm.KeySession;
import drm.ProvisionRequest;
import drm.RequestTask;

import emoji.EmojiFactory;

import extractor.MediaInput;
import extractor.SeekResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import loader.UriParser;

import metadata.EventEntry;

import org.fourthline.cling.model.meta.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import playlist.MainPlaylist;
import playlist.MediaPlaylist;
import playlist.PlaylistParser;

import textinput.InputWatcher;
import textinput.SpanFactory;

import ts.ProgramMapReader;
import ts.SectionAssembler;
import ts.TsParser;

import ui.SessionHost;

import widget.InsetsFrame;

import work.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class WrapperHolderTest {

    private final Context context = App.instance;
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            messages.add(Message.obtain(message));
        }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void toastShowsLongReplacesTheLastAndSkipsEmptyText() {
        WrapperHolder.showToast("first");
        Toast first = ShadowToast.getLatestToast();
        WrapperHolder.showCodeToast(R.string.device_offline);
        assertEquals("The device is offline", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertTrue(shadowOf(first).isCancelled());
        WrapperHolder.showToast("");
        WrapperHolder.showCodeToast(0);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Search\nboom", WrapperHolder.errorMessage(R.string.search, new Exception("boom")));
        assertEquals("Search", WrapperHolder.errorMessage(R.string.search, new Exception()));
    }

    @Test
    public void castingPlaysTheItemAndToastsOfflineUntilTheSessionEnds() {
        Device device = new Device();
        DeviceDialog dialog = new DeviceDialog();
        dialog.controller = new DeviceDialog.Controller(device);
        dialog.item = new DeviceDialog.Item("http://127.0.0.1/movie.m3u8", "Movie");
        DeviceSession session = new DeviceSession();
        WrapperHolder holder = new WrapperHolder(session, dialog, device);
        holder.notifyPlaybackUrl();
        assertEquals("http://127.0.0.1/movie.m3u8", device.playingUrl);
        assertEquals("Movie", device.playingTitle);
        holder.onDeviceOffline();
        assertEquals("The device is offline", ShadowToast.getTextOfLatestToast());

        session.finished = true;
        device.playingUrl = null;
        holder.onConnectionLost();
        holder.onDeviceOffline();
        holder.notifyPlaybackUrl();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(device.playingUrl);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loggerFormatsOnlyWithExtrasAndUsesTheTagOnce() {
        WrapperHolder logger = new WrapperHolder(5);
        List<String> seen = new ArrayList<>();
        List<LogPrinter> printers = (List<LogPrinter>) logger.secondary;
        printers.add((level, tag, message) -> seen.add(level + " " + tag + " " + message));
        printers.add(new LogcatPrinter("App"));
        ((ThreadLocal<String>) logger.primary).set("Net");
        logger.logMessage(Log.INFO, "got %d%%", 5);
        logger.logMessage(Log.WARN, "100%");
        logger.logMessage(Log.WARN, "");
        logger.logObject(new int[]{1, 2});
        logger.logObject(null);
        assertEquals(List.of("4 Net got 5%", "5 null 100%", "5 null Empty/NULL log message", "3 null [1, 2]",
                "3 null null"), seen);
        assertEquals("got 5%", ShadowLog.getLogsForTag("Net").get(0).msg);
        assertEquals(4, ShadowLog.getLogsForTag("App").size());
    }

    @Test
    public void encodeWritesTheEntryAndReusesItsBuffer() {
        WrapperHolder encoder = new WrapperHolder(23);
        byte[] first = encoder.encode(new EventEntry("ab", "c", 1000, 7, new byte[]{9, 8}));
        ByteBuffer expected = ByteBuffer.allocate(23).put("ab\0c\0".getBytes(StandardCharsets.US_ASCII))
                .putLong(1000).putLong(7).put(new byte[]{9, 8});
        assertArrayEquals(expected.array(), first);
        assertEquals(18, encoder.encode(new EventEntry("", "", 0, 1, new byte[0])).length);
    }

    private static ParsableBytes section(int... bytes) {
        ParsableBytes data = new ParsableBytes();
        data.reset(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            data.data[i] = (byte) bytes[i];
        }
        return data;
    }

    // A program association section: program 0 (network PID 0x10), then 1, 2 and 3 mapped at 0x100,
    // 0x100 again and 0x101.
    private static final int[] PAT = {0, 0xB0, 0x1D, 0, 1, 0xC1, 0, 0,
            0, 0, 0xE0, 0x10, 0, 1, 0xE1, 0, 0, 2, 0xE1, 0, 0, 3, 0xE1, 1};

    @Test
    public void associationSectionRegistersEachNewProgramMap() {
        TsParser parser = new TsParser(0);
        ((SectionAssembler) parser.readers.get(0)).reader.onTsPacket(section(PAT));
        assertEquals(2, parser.readers.size());
        assertEquals(0x101, ((ProgramMapReader) parser.readers.get(0x101).reader).pid);
        assertSame(parser, ((ProgramMapReader) parser.readers.get(0x100).reader).parser);
        assertEquals(2, parser.pendingPrograms);
    }

    @Test
    public void associationSectionRules() {
        TsParser multi = new TsParser(2);
        SectionAssembler pat = multi.readers.get(0);
        pat.reader.onTsPacket(section(PAT));
        assertSame(pat, multi.readers.get(0));
        assertNull(multi.readers.get(0x10));
        TsParser parser = new TsParser(0);
        int[] otherTable = PAT.clone();
        otherTable[0] = 2;
        int[] noSyntax = PAT.clone();
        noSyntax[1] = 0x30;
        parser.readers.get(0).reader.onTsPacket(section(otherTable));
        parser.readers.get(0).reader.onTsPacket(section(noSyntax));
        assertEquals(1, parser.readers.size());
        assertEquals(0, parser.pendingPrograms);
    }

    // A pack header with the SCR of the given seconds and a 100-byte PES packet: 120 bytes.
    private static void pack(ByteArrayOutputStream out, int seconds) {
        long scr = 90000L * seconds;
        out.writeBytes(new byte[]{0, 0, 1, (byte) 0xBA, (byte) (0x44 | (scr >> 27 & 0x38) | (scr >> 28 & 3)),
                (byte) (scr >> 20), (byte) ((scr >> 12 & 0xF8) | 4 | (scr >> 13 & 3)), (byte) (scr >> 5),
                (byte) ((scr << 3 & 0xF8) | 4), 1, 1, (byte) 0x89, (byte) 0xC3, (byte) 0xF8, 0, 0, 1, (byte) 0xE0, 0, 100});
        out.writeBytes(new byte[100]);
    }

    private static MediaInput stream(long position, int... seconds) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int s : seconds) {
            pack(out, s);
        }
        MediaInput input = new MediaInput(out.toByteArray());
        input.position = position;
        return input;
    }

    private static String seek(WrapperHolder seeker, MediaInput input, long targetUs) {
        SeekResult result = seeker.findSeekPosition(input, targetUs);
        return result.timeUs + " " + result.position + " " + result.type;
    }

    @Test
    public void seekFindsThePackWithin100MsOfTheTargetAndFlushes() {
        WrapperHolder seeker = new WrapperHolder(new TimeAdjuster(0));
        assertEquals("-9223372036854775807 244 0", seek(seeker, stream(0, 0, 1, 2, 3), 2_050_000));
        seeker.flushBuffer();
        assertEquals(0, ((ParsableBytes) seeker.secondary).bytesLeft());
        assertEquals(0, ((ParsableBytes) seeker.secondary).data.length);
    }

    @Test
    public void seekAnswersOverUnderOrNothing() {
        WrapperHolder seeker = new WrapperHolder(new TimeAdjuster(0));
        assertEquals("-9223372036854775807 124 0", seek(seeker, stream(0, 0, 1, 2, 3), 1_500_000));
        assertEquals("2000000 120 -1", seek(seeker, stream(120, 0, 2, 3), 500_000));
        assertEquals("3000000 480 -2", seek(seeker, stream(0, 0, 1, 2, 3), 10_000_000));
        assertSame(SeekResult.NO_RESULT, seeker.findSeekPosition(new MediaInput(new byte[300]), 0));
        // The second pack starts past the 20000-byte window.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pack(out, 1);
        out.writeBytes(new byte[20000]);
        pack(out, 5);
        assertEquals("1000000 120 -2", seek(seeker, new MediaInput(out.toByteArray()), 9_000_000));
    }

    private static SourceStream text(String s) {
        return new SourceStream(new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void playlistParsersKeepOnlyThePreferredStreams() throws Exception {
        WrapperHolder factory = new WrapperHolder(new PlaylistParser(), List.of(1), 27);
        UriParser parser = factory.createClone();
        MainPlaylist main = (MainPlaylist) parser.openUri(Uri.parse("http://127.0.0.1/main.m3u8"),
                text("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1\nlow.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=2\nhigh.m3u8\n"));
        assertEquals(List.of("high.m3u8"), main.variants);
        MediaPlaylist media = (MediaPlaylist) factory.createChild(main, null).openUri(Uri.parse("high.m3u8"),
                text("#EXTM3U\n#EXTINF:4,\na.ts\n#EXTINF:4,\nb.ts\n"));
        assertEquals(List.of("a.ts", "b.ts"), media.segments);

        UriParser all = new WrapperHolder(new PlaylistParser(), List.of(), 27).createClone();
        assertEquals(2, ((MainPlaylist) all.openUri(Uri.EMPTY,
                text("#EXTM3U\n#EXT-X-STREAM-INF:A=1\na\n#EXT-X-STREAM-INF:A=2\nb\n"))).variants.size());
    }

    @Test
    public void insetsFrameKeepsTheSmallestInsetOfItsChildren() {
        InsetsFrame frame = new InsetsFrame(context);
        View first = new View(context);
        View second = new View(context);
        int[] asked = new int[1];
        first.setOnApplyWindowInsetsListener((v, in) -> in.replaceSystemWindowInsets(10, 0, 10, 20));
        second.setOnApplyWindowInsetsListener((v, in) -> {
            asked[0]++;
            return in.replaceSystemWindowInsets(5, 50, 0, 20);
        });
        frame.addView(first);
        frame.addView(second);
        WindowInsets in = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 50, 10, 20)).build();
        assertEquals(Insets.of(5, 0, 0, 20), frame.dispatchApplyWindowInsets(in).getSystemWindowInsets());

        asked[0] = 0;
        assertTrue(frame.dispatchApplyWindowInsets(WindowInsets.CONSUMED).isConsumed());
        assertEquals(0, asked[0]);
    }

    @Test
    public void actionModeTellsTheCallbackAndFadesTheBarOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        View bar = new View(activity);
        content.addView(bar);
        WindowCallbackWrapper window = new WindowCallbackWrapper(activity.getWindow(), content);
        window.actionModeView = bar;
        window.actionModePopup = new PopupWindow(activity);
        boolean[] shown = new boolean[1];
        window.showActionModePopup = () -> shown[0] = true;
        activity.getWindow().getDecorView().postDelayed(window.showActionModePopup, 1000);
        List<Object> seen = new ArrayList<>();
        ActionMode.Callback callback = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                seen.add(menu);
                menu.add("Copy");
                return true;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
                seen.add(mode.getTitle() + " destroyed");
            }
        };
        WrapperHolder holder = new WrapperHolder(new ActionCallbackAdapter(activity, callback), window, 0);
        ActionModeBase mode = new ActionModeBase(activity, holder);
        window.actionMode = mode;
        mode.setTitle("Edit");
        assertTrue(holder.prepareActionMode(mode, mode.menu));
        mode.invalidate();
        assertSame(seen.get(0), seen.get(1));
        assertEquals(2, mode.menu.size());

        mode.finish();
        mode.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("Edit destroyed"), seen.subList(2, seen.size()));
        assertNull(window.actionMode);
        assertFalse(shown[0]);
        assertEquals(0f, bar.getAlpha(), 0f);
        assertEquals(View.GONE, bar.getVisibility());
        assertNull(window.fadeAnimation);
    }

    private KeySession drmSession() {
        DrmBridge drm = new DrmBridge(null) {
            @Override
            public ProvisionRequest createProvisionRequest() {
                return new ProvisionRequest(new byte[]{1}, "http://127.0.0.1/provision");
            }
        };
        return new KeySession(drm, handler);
    }

    @Test
    public void provisioningSendsOneRequestAndFailAllReportsTheSource() {
        WrapperHolder provisioning = new WrapperHolder(15);
        KeySession first = drmSession();
        KeySession second = drmSession();
        provisioning.enqueueTask(first);
        provisioning.enqueueTask(second);
        assertNull(second.provisionRequest);
        Exception error = new Exception("no network");
        provisioning.failAll(error, false);
        assertEquals(3, first.errorCode);
        assertSame(error, second.error);
        assertEquals(KeySession.STATE_ERROR, second.state);

        provisioning.enqueueTask(second);
        provisioning.failAll(error, true);
        assertEquals(1, second.errorCode);
        assertEquals(3, first.errorCode);
        idle();
        assertEquals(2, messages.size());
        RequestTask task = (RequestTask) messages.get(0).obj;
        assertEquals(1, messages.get(0).what);
        assertSame(first.provisionRequest, task.request);
        assertTrue(((RequestTask) messages.get(1).obj).taskId > task.taskId);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewCreatedCallbackMovesTheViewIntoItsPage() {
        p0_2 parentManager = new p0_2(null);
        androidx.fragment.app.x_2 parent = new androidx.fragment.app.x_2();
        parent.D = parentManager;
        p0_2 manager = new p0_2(null);
        manager.w = parent;
        androidx.fragment.app.x_2 fragment = new androidx.fragment.app.x_2();
        FrameLayout page = new FrameLayout(context);
        WrapperHolder pageCallback = new WrapperHolder(new androidx.viewpager2.adapter.d(), fragment, page);
        WrapperHolder otherCallback = new WrapperHolder(new androidx.viewpager2.adapter.d(), parent, page);
        List<d0_2> callbacks = (List<d0_2>) manager.m.primary;
        callbacks.add(new d0_2(otherCallback));
        callbacks.add(new d0_2(pageCallback));
        ((List<d0_2>) parentManager.m.primary).add(new d0_2(new WrapperHolder(new androidx.viewpager2.adapter.d(), fragment, new FrameLayout(context))));
        View view = new View(context);
        manager.m.detachViewFromFragment(fragment, view, false);
        assertSame(page, view.getParent());
        assertEquals(1, callbacks.size());
        assertSame(otherCallback, callbacks.get(0).a);
        assertEquals(1, ((List<d0_2>) parentManager.m.primary).size());
    }

    @Test
    public void configureTimingSetsTheDelaysThenRunsThePendingTask() {
        FrameTiming timing = new FrameTiming();
        long[] seen = new long[1];
        new WrapperHolder(new PendingTask(() -> seen[0] = timing.longDelay), timing, 0).configureTiming();
        assertEquals(40, timing.baseDelay);
        assertEquals(100, seen[0]);
        assertEquals(16, timing.shortDelay);
    }

    @Test
    public void sendMessageCarriesCodeDataAndReplyTo() throws Exception {
        Messenger reply = new Messenger(new Handler(Looper.getMainLooper()));
        Bundle data = new Bundle();
        data.putString("id", "7");
        new WrapperHolder(new Messenger(handler), null, 0).sendMessage(5, data, reply);
        idle();
        Message message = messages.get(0);
        assertEquals(5, message.what);
        assertEquals(1, message.arg1);
        assertEquals("7", message.getData().getString("id"));
        assertEquals(reply, message.replyTo);
    }

    @Test
    public void sessionBridgeCopiesMetadataAndRefusesANullToken() {
        MediaSession session = new MediaSession(context, "test");
        WrapperHolder bridge = new WrapperHolder(new SessionHost(context),
                new MediaSessionCompat$Token(session.getSessionToken()));
        assertNull(bridge.getMetadataCompat());
        MediaMetadata metadata = new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Movie").build();
        shadowOf(((f_2) bridge.primary).a).setMetadata(metadata);
        MediaMetadataCompat compat = bridge.getMetadataCompat();
        assertEquals("Movie", compat.i.getString(MediaMetadata.METADATA_KEY_TITLE));
        assertSame(metadata, compat.m);
        assertThrows(IllegalArgumentException.class, () -> new WrapperHolder(new SessionHost(context), null));
    }

    @Test
    public void emojiCallbackSpansEachEmojiUnlessFlagged() {
        WrapperHolder emoji = new WrapperHolder(null, new EmojiFactory(), 0);
        assertTrue(emoji.k("a😀b😀", 1, 3, new x_2(4)));
        assertNull(emoji.e());
        SpannableString text = new SpannableString("a😀b😀");
        emoji.k(text, 1, 3, new x_2(0));
        emoji.k(text, 4, 6, new x_2(0));
        assertSame(text, ((a0_2) emoji.e()).a);
        y_2[] spans = text.getSpans(0, text.length(), y_2.class);
        assertEquals(2, spans.length);
        assertEquals(4, text.getSpanStart(spans[1]));
    }

    @Test
    public void editTextsShareOneFactoryAndAreWatched() {
        EditText edit = new EditText(context);
        WrapperHolder holder = new WrapperHolder(edit);
        SpanFactory factory = SpanFactory.instance;
        new WrapperHolder(new EditText(context));
        assertSame(factory, SpanFactory.instance);
        assertEquals("android.text.DynamicLayout$ChangeWatcher", SpanFactory.watcherClass.getName());
        int edits = ((InputWatcher) holder.secondary).edits;
        edit.setText("hi");
        assertEquals(edits + 1, ((InputWatcher) holder.secondary).edits);
    }

    @Test
    public void keyframesAndRoots() {
        WrapperHolder three = new WrapperHolder(1, 2, 3);
        assertArrayEquals(new int[]{1, 2, 3}, (int[]) three.primary);
        assertArrayEquals(new float[]{0f, 0.5f, 1f}, (float[]) three.secondary, 0f);
        LinearLayoutCompat row = new LinearLayoutCompat(context);
        assertSame(row, new WrapperHolder(row, null, 28).getRoot());
        assertThrows(ClassCastException.class, () -> new WrapperHolder(row, null, 4).getRoot());
    }
}
