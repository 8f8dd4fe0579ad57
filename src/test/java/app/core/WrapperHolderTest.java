package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Insets;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.f_2;
import android.text.SpannableString;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import actionmode.ActionModeBase;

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

import compat.ActionCallbackAdapter;

import datasource.SourceStream;

import delegate.WindowCallbackWrapper;

import dialog.DeviceDialog;

import drm.DrmBridge;
import drm.KeySession;
import drm.ProvisionRequest;
import drm.RequestTask;

import extractor.MediaInput;
import extractor.SeekResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import metadata.EventEntry;

import org.fourthline.cling.model.meta.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import playlist.MainPlaylist;
import playlist.PlaylistParser;

import textinput.InputWatcher;
import textinput.SpanFactory;

import ts.ProgramMapReader;
import ts.TsParser;

import ui.SessionHost;

import widget.InsetsFrame;

import work.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class WrapperHolderTest {

    private final App app = App.instance;
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            messages.add(Message.obtain(message));
        }
    };

    @Test
    public void toastReplacesTheLastAndSkipsEmptyText() {
        WrapperHolder.showToast("first");
        Toast first = ShadowToast.getLatestToast();
        WrapperHolder.showCodeToast(R.string.device_offline);
        WrapperHolder.showToast("");
        WrapperHolder.showCodeToast(0);
        assertEquals("The device is offline", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertTrue(shadowOf(first).isCancelled());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Search\nboom", WrapperHolder.errorMessage(R.string.search, new Exception("boom")));
        assertEquals("Search", WrapperHolder.errorMessage(R.string.search, new Exception()));
    }

    @Test
    public void castingPlaysAndToastsOfflineOnlyWhileTheSessionLasts() {
        Device device = new Device();
        DeviceDialog dialog = new DeviceDialog();
        dialog.controller = new DeviceDialog.Controller(device);
        dialog.item = new DeviceDialog.Item("http://127.0.0.1/a.m3u8", "Movie");
        DeviceSession session = new DeviceSession();
        WrapperHolder holder = new WrapperHolder(session, dialog, device);
        holder.notifyPlaybackUrl();
        holder.onDeviceOffline();
        session.finished = true;
        holder.onConnectionLost();
        device.playingUrl = null;
        holder.notifyPlaybackUrl();
        assertNull(device.playingUrl);
        assertEquals("Movie", device.playingTitle);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loggerFormatsOnlyWithExtrasAndUsesTheTagOnce() {
        WrapperHolder logger = new WrapperHolder(5);
        List<String> seen = new ArrayList<>();
        ((List<LogPrinter>) logger.secondary).add((level, tag, message) -> seen.add(level + tag + message));
        ((ThreadLocal<String>) logger.primary).set("Net");
        logger.logMessage(4, "%d%%", 5);
        logger.logMessage(5, "1%");
        logger.logMessage(5, "");
        logger.logObject(new int[]{1, 2});
        logger.logObject(null);
        assertEquals(List.of("4Net5%", "5null1%", "5nullEmpty/NULL log message", "3null[1, 2]", "3nullnull"), seen);
    }

    @Test
    public void encodeWritesTheEntryAndReusesItsBuffer() {
        WrapperHolder encoder = new WrapperHolder(23);
        byte[] bytes = encoder.encode(new EventEntry("ab", "c", 258, 7, new byte[]{9}));
        assertArrayEquals(new byte[]{'a', 'b', 0, 'c', 0, 0, 0, 0, 0, 0, 0, 1, 2, 0, 0, 0, 0, 0, 0, 0, 7, 9}, bytes);
        assertEquals(18, encoder.encode(new EventEntry("", "", 0, 1, new byte[0])).length);
    }

    // A program association section: program 0 (PID 0x10), then 1, 2 and 3 at 0x100, 0x100, 0x101.
    private static ParsableBytes pat(int tableId, int flags) {
        int[] bytes = {tableId, flags, 0x1D, 0, 1, 0xC1, 0, 0, 0, 0, 0xE0, 0x10, 0, 1, 0xE1, 0, 0, 2, 0xE1, 0, 0, 3, 0xE1, 1};
        ParsableBytes data = new ParsableBytes();
        data.reset(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            data.data[i] = (byte) bytes[i];
        }
        return data;
    }

    @Test
    public void associationSectionRegistersEachNewProgramMapOnce() {
        TsParser parser = new TsParser(0);
        parser.readers.get(0).reader.onTsPacket(pat(0, 0xB0));
        assertEquals(2, parser.readers.size());
        assertEquals(0x101, ((ProgramMapReader) parser.readers.get(0x101).reader).pid);
        assertEquals(2, parser.pendingPrograms);

        TsParser multi = new TsParser(2);
        multi.readers.get(0).reader.onTsPacket(pat(2, 0xB0));
        multi.readers.get(0).reader.onTsPacket(pat(0, 0x30));
        assertEquals(1, multi.readers.size());
        multi.readers.get(0).reader.onTsPacket(pat(0, 0xB0));
        assertEquals(3, multi.readers.size());
    }

    // Packs with the SCR of each second and a 100-byte PES packet: 120 bytes each.
    private static MediaInput packs(long position, int... seconds) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int s : seconds) {
            long scr = 90000L * s;
            out.writeBytes(new byte[]{0, 0, 1, (byte) 0xBA, (byte) (0x44 | (scr >> 27 & 0x38) | (scr >> 28 & 3)),
                    (byte) (scr >> 20), (byte) ((scr >> 12 & 0xF8) | 4 | (scr >> 13 & 3)), (byte) (scr >> 5),
                    (byte) ((scr << 3 & 0xF8) | 4), 1, 1, (byte) 0x89, (byte) 0xC3, (byte) 0xF8, 0, 0, 1, (byte) 0xE0, 0, 100});
            out.writeBytes(new byte[s == 4 ? 20000 : 100]);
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
    public void seekAnswersAsItsCommentSays() {
        WrapperHolder seeker = new WrapperHolder(new TimeAdjuster(0));
        assertEquals("-9223372036854775807 244 0", seek(seeker, packs(0, 0, 1, 2), 2_050_000));
        assertEquals("-9223372036854775807 124 0", seek(seeker, packs(0, 0, 1, 2, 3), 1_500_000));
        assertEquals("2000000 120 -1", seek(seeker, packs(120, 0, 2), 500_000));
        assertEquals("3000000 480 -2", seek(seeker, packs(0, 0, 1, 2, 3), 10_000_000));
        // 20000 bytes follow the 4 s pack, so the 5 s one lies past the window.
        assertEquals("4000000 120 -2", seek(seeker, packs(0, 4, 5), 9_000_000));
        assertSame(SeekResult.NO_RESULT, seeker.findSeekPosition(new MediaInput(new byte[300]), 0));
        seeker.flushBuffer();
        assertEquals(0, ((ParsableBytes) seeker.secondary).data.length);
    }

    @Test
    public void playlistParsersKeepOnlyThePreferredStreams() throws Exception {
        String text = "#EXTM3U\n#EXT-X-STREAM-INF:A=1\nlow.m3u8\n#EXT-X-STREAM-INF:A=2\nhigh.m3u8\n";
        WrapperHolder factory = new WrapperHolder(new PlaylistParser(), List.of(1), 27);
        Object main = factory.createClone().openUri(Uri.EMPTY, new SourceStream(new ByteArrayInputStream(text.getBytes())));
        assertEquals(List.of("high.m3u8"), ((MainPlaylist) main).variants);
        Object all = new WrapperHolder(new PlaylistParser(), List.of(), 27).createChild(null, null)
                .openUri(Uri.EMPTY, new SourceStream(new ByteArrayInputStream(text.getBytes())));
        assertEquals(2, ((MainPlaylist) all).variants.size());
    }

    @Test
    public void insetsFrameKeepsTheSmallestInsetOfItsChildren() {
        InsetsFrame frame = new InsetsFrame(app);
        View first = new View(app);
        View second = new View(app);
        first.setOnApplyWindowInsetsListener((v, in) -> in.replaceSystemWindowInsets(10, 0, 10, 20));
        second.setOnApplyWindowInsetsListener((v, in) -> in.replaceSystemWindowInsets(5, 50, 0, 20));
        frame.addView(first);
        frame.addView(second);
        WindowInsets in = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 50, 10, 20)).build();
        assertEquals(Insets.of(5, 0, 0, 20), frame.dispatchApplyWindowInsets(in).getSystemWindowInsets());
        assertTrue(frame.dispatchApplyWindowInsets(WindowInsets.CONSUMED).isConsumed());
    }

    @Test
    public void actionModeTellsTheCallbackFirstAndFadesTheBarOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        WindowCallbackWrapper window = new WindowCallbackWrapper(activity.getWindow(), content);
        window.actionModeView = new View(activity);
        content.addView(window.actionModeView);
        List<Object> seen = new ArrayList<>();
        ActionMode.Callback callback = new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                menu.add(mode.getTitle());
                seen.add(menu);
                return true;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
                seen.add(window.actionMode);
            }
        };
        WrapperHolder holder = new WrapperHolder(new ActionCallbackAdapter(activity, callback), window, 0);
        ActionModeBase mode = new ActionModeBase(activity, holder);
        window.actionMode = mode;
        mode.setTitle("Copy");
        mode.invalidate();
        mode.invalidate();
        mode.finish();
        mode.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(seen.get(0), seen.get(0), mode), seen);
        assertEquals("Copy", mode.menu.getItem(1).getTitle());
        assertNull(window.actionMode);
        assertEquals(0f, window.actionModeView.getAlpha(), 0f);
        assertEquals(View.GONE, window.actionModeView.getVisibility());
    }

    @Test
    public void provisioningSendsOneRequestAndFailAllReportsTheSource() {
        DrmBridge drm = new DrmBridge(null) {
            @Override
            public ProvisionRequest createProvisionRequest() {
                return new ProvisionRequest(new byte[]{1}, "http://127.0.0.1/provision");
            }
        };
        KeySession first = new KeySession(drm, handler);
        KeySession second = new KeySession(drm, handler);
        WrapperHolder provisioning = new WrapperHolder(15);
        provisioning.enqueueTask(first);
        provisioning.enqueueTask(second);
        provisioning.failAll(new Exception(), false);
        provisioning.enqueueTask(second);
        provisioning.failAll(new Exception(), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, first.errorCode);
        assertEquals(1, second.errorCode);
        assertEquals(2, messages.size());
        assertEquals(1, messages.get(0).what);
        RequestTask task = (RequestTask) messages.get(0).obj;
        assertSame(first.provisionRequest, task.request);
        assertTrue(((RequestTask) messages.get(1).obj).taskId > task.taskId);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewCreatedCallbackMovesTheViewIntoItsPage() {
        androidx.fragment.app.x_2 parent = new androidx.fragment.app.x_2();
        parent.D = new p0_2(null);
        p0_2 manager = new p0_2(null);
        manager.w = parent;
        androidx.fragment.app.x_2 fragment = new androidx.fragment.app.x_2();
        FrameLayout page = new FrameLayout(app);
        List<d0_2> callbacks = (List<d0_2>) manager.m.primary;
        callbacks.add(new d0_2(new WrapperHolder(null, parent, page)));
        callbacks.add(new d0_2(new WrapperHolder(null, fragment, page)));
        ((List<d0_2>) parent.D.m.primary).add(new d0_2(new WrapperHolder(null, fragment, new FrameLayout(app))));
        View view = new View(app);
        manager.m.onResume(false);
        manager.m.detachViewFromFragment(fragment, view, false);
        assertSame(page, view.getParent());
        assertSame(parent, callbacks.get(0).a.primary);
        assertEquals(1, callbacks.size() * ((List<d0_2>) parent.D.m.primary).size());
    }

    @Test
    public void theRest() throws Exception {
        FrameTiming timing = new FrameTiming();
        long[] delay = new long[1];
        new WrapperHolder(new PendingTask(() -> delay[0] = timing.longDelay), timing, 0).configureTiming();
        assertEquals(40, timing.baseDelay);
        assertEquals(100, delay[0]);
        assertEquals(16, timing.shortDelay);

        Messenger reply = new Messenger(handler);
        new WrapperHolder(new Messenger(handler), null, 0).sendMessage(5, new Bundle(), reply);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, messages.get(0).what);
        assertEquals(1, messages.get(0).arg1);
        assertSame(reply.getBinder(), messages.get(0).replyTo.getBinder());

        MediaSession session = new MediaSession(app, "test");
        WrapperHolder bridge = new WrapperHolder(new SessionHost(app), new MediaSessionCompat$Token(session.getSessionToken()));
        assertNull(bridge.getMetadataCompat());
        MediaMetadata metadata = new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Movie").build();
        shadowOf(((f_2) bridge.primary).a).setMetadata(metadata);
        assertEquals("Movie", bridge.getMetadataCompat().i.getString(MediaMetadata.METADATA_KEY_TITLE));
        assertThrows(IllegalArgumentException.class, () -> new WrapperHolder(new SessionHost(app), null));

        WrapperHolder emoji = new WrapperHolder(null, null, 0);
        SpannableString text = new SpannableString("a😀b😀");
        emoji.k(text, 1, 3, new x_2(4));
        assertNull(emoji.e());
        emoji.k(text, 4, 6, new x_2(0));
        assertSame(text, ((a0_2) emoji.e()).a);
        assertEquals(4, text.getSpanStart(text.getSpans(0, 6, y_2.class)[0]));

        EditText edit = new EditText(app);
        WrapperHolder watched = new WrapperHolder(edit);
        SpanFactory factory = SpanFactory.instance;
        new WrapperHolder(new EditText(app));
        int edits = ((InputWatcher) watched.secondary).edits;
        edit.setText("hi");
        assertEquals(edits + 1, ((InputWatcher) watched.secondary).edits);
        assertSame(factory, SpanFactory.instance);

        assertArrayEquals(new float[]{0f, 0.5f, 1f}, (float[]) new WrapperHolder(1, 2, 3).secondary, 0f);
        assertSame(edit, new WrapperHolder(edit, null, 4).e());
        assertThrows(ClassCastException.class, () -> new WrapperHolder(edit, null, 28).getRoot());
    }
}
