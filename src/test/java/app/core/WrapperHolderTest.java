/*
 * Robolectric tests of WrapperHolder, whose constructor arguments (often an int kind) choose one
 * of many unrelated roles, from toasts and logging to media parsing, seeking, DRM provisioning and
 * view callbacks. Each test builds the holder for one role, drives that role's methods and checks
 * the visible effects. Messages sent to the shared main-looper handler are copied into messages,
 * and idle advances the main looper so that posted and delayed work runs before the assertions.
 */
package app.core;

import static app.core.WrapperHolder.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Insets;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.*;
import android.support.v4.media.session.*;
import android.text.SpannableString;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.view.StandaloneActionMode;
import androidx.appcompat.view.SupportActionModeWrapper.CallbackWrapper;
import androidx.emoji2.text.*;
import androidx.emoji2.viewsintegration.*;
import androidx.fragment.app.*;
import androidx.fragment.app.FragmentLifecycleCallbacksDispatcher.*;
import androidx.media3.common.util.*;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.exoplayer.drm.*;
import androidx.media3.exoplayer.drm.DefaultDrmSession.*;
import androidx.media3.exoplayer.drm.ExoMediaDrm.*;
import androidx.media3.exoplayer.hls.playlist.*;
import androidx.media3.exoplayer.upstream.ParsingLoadable.*;
import androidx.media3.extractor.*;
import androidx.media3.extractor.metadata.emsg.*;
import androidx.media3.extractor.ts.*;
import androidx.viewpager.widget.ViewPager;
import anim.FrameTiming;
import app.holder.*;
import app.task.DeviceSession;
import dialog.DeviceDialog;
import ui.SessionHost;
import work.PendingTask;

import com.fongmi.android.tv.App;
import com.yoyo.android.tv.R;

import java.io.*;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;

import org.fourthline.cling.model.meta.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WrapperHolderTest {

    private final App app = App.instance;
    private final List<Message> messages = new ArrayList<>();
    /**
     * Copies each message with Message.obtain, because the looper recycles the original once the
     * callback returns; the tests later read what, arg1, obj and replyTo from these copies.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), m -> messages.add(Message.obtain(m)));

    /**
     * Advances the main looper's clock by one second and runs everything due by then.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The toast for "first" is cancelled by the next toast. The empty text and code 0 show
     * nothing, so only two toasts appear, and the latest is the long offline one. errorMessage
     * puts the exception message on a second line; a null message leaves only the string.
     */
    @Test
    public void toastsReplaceTheLastAndSkipEmptyText() {
        showToast("first");
        Toast first = ShadowToast.getLatestToast();
        showCodeToast(R.string.device_offline);
        showToast("");
        showCodeToast(0);
        assertEquals("The device is offline", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertTrue(shadowOf(first).isCancelled());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Search\nboom", errorMessage(R.string.search, new Exception("boom")));
        assertEquals("Search", errorMessage(R.string.search, new Exception()));
    }

    /**
     * Before session.finished is set, notifyPlaybackUrl copies the dialog item's title "Movie" to
     * the device. After it is set, neither call changes the title, and only one toast is shown in
     * all.
     */
    @Test
    public void castingPlaysAndToastsOnlyWhileTheSessionLasts() {
        Device device = new Device();
        DeviceDialog dialog = new DeviceDialog();
        dialog.controller = new DeviceDialog.Controller(device);
        dialog.item = new DeviceDialog.Item("u", "Movie");
        DeviceSession session = new DeviceSession();
        WrapperHolder holder = new WrapperHolder(session, dialog, device);
        holder.notifyPlaybackUrl();
        holder.onDeviceOffline();
        assertEquals("Movie", device.playingTitle);
        session.finished = true;
        device.playingTitle = null;
        holder.onConnectionLost();
        holder.notifyPlaybackUrl();
        assertNull(device.playingTitle);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * The printer added to secondary records level, tag and message. The first call is formatted
     * because it has an argument ("%d%%" with 5 gives "5%") and takes the thread's tag "Net",
     * which the later entries show as null. "1%" without arguments passes unformatted, an empty
     * message becomes a fixed text, and logObject logs at level 3, printing arrays element by
     * element.
     */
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

    /**
     * Expected bytes: "ab" and "c", each ended by 0, then 258 (0x0102) and 7 as 8-byte big-endian
     * numbers, then the data byte 9, for 22 in all. Empty strings and data give 1 + 1 + 8 + 8 =
     * 18, so the result is cut to the entry rather than to the buffer's size.
     */
    @Test
    public void encodeWritesTheEntryAndReusesItsBuffer() {
        WrapperHolder encoder = new WrapperHolder(23);
        byte[] bytes = encoder.encode(new EventMessage("ab", "c", 258, 7, new byte[]{9}));
        assertArrayEquals(new byte[]{'a', 'b', 0, 'c', 0, 0, 0, 0, 0, 0, 0, 1, 2, 0, 0, 0, 0, 0, 0, 0, 7, 9}, bytes);
        assertEquals(18, encoder.encode(new EventMessage("", "", 0, 1, new byte[0])).length);
    }

    // A program association section: program 0 (PID 0x10), then 1, 2 and 3 at 0x100, 0x100, 0x101.
    private static void pat(TsExtractor parser, int tableId, int flags) {
        ParsableByteArray data = new ParsableByteArray();
        // 24 bytes: an 8-byte header whose first two bytes are tableId and flags, then four 4-byte
        // entries, each a program number and a PID.
        data.reset(24, new byte[]{(byte) tableId, (byte) flags, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x10, 0, 1, 1, 0, 0, 2, 1, 0, 0, 3, 1, 1});
        parser.readers.get(0).reader.consume(data);
    }

    /**
     * In mode 0, one section leaves two readers, one of them a PmtReader for PID 0x101, with two
     * programs pending. In mode 2, a section with table id 2 or without the 0x80 flag adds
     * nothing; only table 0 with the flag does, and it gives three readers.
     */
    @Test
    public void associationSectionRegistersEachNewProgramOnce() {
        TsExtractor parser = new TsExtractor(0);
        pat(parser, 0, 0x80);
        assertEquals(2, parser.readers.size());
        assertEquals(0x101, ((TsExtractor.PmtReader) parser.readers.get(0x101).reader).pid);
        assertEquals(2, parser.pendingPrograms);
        TsExtractor multi = new TsExtractor(2);
        pat(multi, 2, 0x80);
        pat(multi, 0, 0);
        assertEquals(1, multi.readers.size());
        pat(multi, 0, 0x80);
        assertEquals(3, multi.readers.size());
    }

    // 120-byte packs, one per given second (SCR under 2^20), each with a 100-byte PES packet.
    private static String seek(WrapperHolder seeker, long position, long targetUs, int... seconds) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int s : seconds) {
            // The system clock runs at 90 kHz, so pack s carries s seconds.
            int scr = 90000 * s;
            // A 14-byte pack header with the SCR spread over its bytes, then the 6-byte start of a
            // PES packet that declares 100 payload bytes.
            out.writeBytes(new byte[]{0, 0, 1, (byte) 0xBA, 0x44, 0, (byte) (scr >> 12 & 0xF8 | 4 | scr >> 13 & 3),
                    (byte) (scr >> 5), (byte) (scr << 3 | 4), 1, 0, 0, 3, 0, 0, 0, 1, (byte) 0xE0, 0, 100});
            // The 4 s pack gets 20000 bytes instead of 100, which moves the next pack further
            // along.
            out.writeBytes(new byte[s == 4 ? 20000 : 100]);
        }
        ExtractorInput input = new ExtractorInput(out.toByteArray());
        input.position = position;
        BinarySearchSeeker.TimestampSearchResult result = seeker.searchForTimestamp(input, targetUs);
        return result.timeUs + " " + result.position + " " + result.type;
    }

    /**
     * Results use the BinarySearchSeeker types: 0 for a found target, -1 for an overestimated
     * position and -2 for an underestimated one. A found target has C.TIME_UNSET as its time.
     * Packs sit at 0, 120 and 240. After onSeekFinished, the buffer held in secondary is empty.
     */
    @Test
    public void seekAnswersAsItsCommentSays() {
        WrapperHolder seeker = new WrapperHolder(new TimestampAdjuster(0));
        // Within 100 ms of the last pack: that pack, not the end of the stream.
        assertEquals("-9223372036854775807 244 0", seek(seeker, 0, 2_050_000, 0, 1, 2));
        // A 1.5 s target lies between the 1 s and 2 s packs and is found four bytes into the 1 s
        // pack. Starting at 120 with a 0.5 s target, the first SCR read is already 2 s, so the
        // position is too late.
        assertEquals("-9223372036854775807 124 0", seek(seeker, 0, 1_500_000, 0, 1, 2));
        assertEquals("2000000 120 -1", seek(seeker, 120, 500_000, 0, 2));
        // 20000 bytes follow the 4 s pack, so the window ends before the 5 s one.
        assertEquals("4000000 120 -2", seek(seeker, 0, 9_000_000, 4, 5));
        assertSame(BinarySearchSeeker.TimestampSearchResult.NO_RESULT, seeker.searchForTimestamp(new ExtractorInput(new byte[300]), 0));
        seeker.onSeekFinished();
        assertEquals(0, ((ParsableByteArray) seeker.secondary).data.length);
    }

    /**
     * Two variants, "a" then "b", each under its own EXT-X-STREAM-INF tag; returns their list as
     * parsed.
     */
    private static List<String> parse(Parser parser) throws Exception {
        String text = "#EXTM3U\n#EXT-X-STREAM-INF\na\n#EXT-X-STREAM-INF\nb\n";
        return ((HlsMultivariantPlaylist) parser.parse(Uri.EMPTY, new DataSourceInputStream(new ByteArrayInputStream(text.getBytes())))).variants;
    }

    /**
     * With [1], only "b" is kept through either createPlaylistParser overload; an empty list keeps
     * both variants.
     */
    @Test
    public void playlistsKeepOnlyThePreferredStreams() throws Exception {
        WrapperHolder factory = new WrapperHolder(new HlsPlaylistParser(), List.of(1), 27);
        assertEquals(List.of("b"), parse(factory.createPlaylistParser()));
        assertEquals(List.of("b"), parse(factory.createPlaylistParser(null, null)));
        assertEquals(List.of("a", "b"), parse(new WrapperHolder(new HlsPlaylistParser(), List.of(), 27)));
    }

    /**
     * Each child replaces the insets it receives, and the pager returns the per-side minimum: left
     * min(10, 5) = 5, top min(0, 50) = 0, right min(10, 0) = 0, bottom 20. Insets that are already
     * consumed come back consumed.
     */
    @Test
    public void insetsKeepTheSmallestOfTheChildren() {
        ViewPager frame = new ViewPager(app);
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

    /**
     * Two invalidates prepare the same menu twice. Destroy still sees the mode held by the window,
     * so the callback hears of it before the window clears it. Once the looper idles, the view has
     * faded to alpha 0.
     */
    @Test
    public void actionModeTellsTheCallbackFirstAndFadesOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppCompatDelegateImpl window = new AppCompatDelegateImpl(activity.getWindow(), new FrameLayout(activity));
        window.actionModeView = new View(activity);
        activity.setContentView(window.actionModeView);
        List<Object> seen = new ArrayList<>();
        // Prepare records its menu, destroy the window's mode at that moment.
        ActionMode.Callback callback = (ActionMode.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ActionMode.Callback.class}, (p, m, args) -> seen.add(args.length > 1 ? args[1] : window.actionMode));
        StandaloneActionMode mode = new StandaloneActionMode(activity, new WrapperHolder(new CallbackWrapper(activity, callback), window, 0));
        window.actionMode = mode;
        mode.invalidate();
        mode.invalidate();
        mode.finish();
        idle();
        assertEquals(List.of(seen.get(0), seen.get(0), mode), seen);
        assertNull(window.actionMode);
        assertEquals(0f, window.actionModeView.getAlpha(), 0f);
    }

    @Test
    public void provisioningSendsOneRequestAtATime() {
        // Every provisioning request is a fixed one-byte request, so the test needs no real DRM.
        FrameworkMediaDrm drm = new FrameworkMediaDrm(null) {
            @Override
            public ProvisionRequest createProvisionRequest() {
                return new ProvisionRequest(new byte[]{1}, "http://127.0.0.1/provision");
            }
        };
        DefaultDrmSession first = new DefaultDrmSession(drm, handler);
        DefaultDrmSession second = new DefaultDrmSession(drm, handler);
        // Kind 15 queues sessions for provisioning. The second enqueue waits while the first
        // request is in flight, and each failAll leaves error codes on the queued sessions.
        WrapperHolder provisioning = new WrapperHolder(15);
        provisioning.enqueueTask(first);
        provisioning.enqueueTask(second);
        provisioning.failAll(new Exception(), false);
        provisioning.enqueueTask(second);
        provisioning.failAll(new Exception(), true);
        idle();
        // Errors 3 and 1, and a request only when none is in flight.
        assertEquals("3 1 2 1", first.errorCode + " " + second.errorCode + " " + messages.size() + " " + messages.get(0).what);
        // The first message's task carries the first session's provisioning request, and the task
        // id grows with each request sent.
        RequestTask task = (RequestTask) messages.get(0).obj;
        assertSame(first.provisionRequest, task.request);
        assertTrue(((RequestTask) messages.get(1).obj).taskId > task.taskId);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void detachMovesTheViewAndDropsOnlyItsCallback() {
        Fragment parent = new Fragment();
        parent.mFragmentManager = new FragmentManager(null);
        FragmentManager manager = new FragmentManager(null);
        manager.mParent = parent;
        Fragment fragment = new Fragment();
        FrameLayout page = new FrameLayout(app);
        // Each holder moves views into page. kept is tied to the parent and dropped to the
        // detached fragment; dropped is also registered with the parent's manager.
        FragmentLifecycleCallbacksHolder kept = new FragmentLifecycleCallbacksHolder(new WrapperHolder(null, parent, page));
        FragmentLifecycleCallbacksHolder dropped = new FragmentLifecycleCallbacksHolder(new WrapperHolder(null, fragment, page));
        List<FragmentLifecycleCallbacksHolder> callbacks = (List<FragmentLifecycleCallbacksHolder>) manager.mLifecycleCallbacksDispatcher.primary;
        callbacks.addAll(List.of(kept, dropped));
        List<FragmentLifecycleCallbacksHolder> parents = (List<FragmentLifecycleCallbacksHolder>) parent.mFragmentManager.mLifecycleCallbacksDispatcher.primary;
        parents.add(dropped);
        View view = new View(app);
        manager.mLifecycleCallbacksDispatcher.onResume(false);
        // Detaching moves the view into page and removes, from this manager only, the callback
        // tied to fragment; the parent manager's copy stays.
        manager.mLifecycleCallbacksDispatcher.detachViewFromFragment(fragment, view, false);
        assertSame(page, view.getParent());
        assertEquals(List.of(kept), callbacks);
        assertEquals(List.of(dropped), parents);
    }

    @Test
    public void theRest() throws Exception {
        FrameTiming timing = new FrameTiming();
        String[] timed = new String[1];
        // configureTiming sets the delays before it runs the pending task, so the task captures
        // 40, 100 and 16.
        new WrapperHolder(new PendingTask(() -> timed[0] = timing.baseDelay + " " + timing.longDelay + " " + timing.shortDelay),
                timing, 0).configureTiming();
        assertEquals("40 100 16", timed[0]);

        Messenger reply = new Messenger(handler);
        // Through the wrapped messenger, sendMessage(5, null, reply) delivers a message with what
        // 5, arg1 1 and replyTo set to reply.
        new WrapperHolder(new Messenger(handler), null, 0).sendMessage(5, null, reply);
        idle();
        assertEquals("5 1", messages.get(0).what + " " + messages.get(0).arg1);
        assertEquals(reply, messages.get(0).replyTo);

        MediaSessionCompat.Token token = new MediaSessionCompat.Token(new MediaSession(app, "t").getSessionToken());
        // Metadata reads null until the framework controller has some, and then comes back as a
        // compat copy with the same keys. A null token is rejected.
        WrapperHolder bridge = new WrapperHolder(new SessionHost(app), token);
        assertNull(bridge.getMetadataCompat());
        shadowOf(((MediaControllerCompat.MediaControllerImplApi21) bridge.primary).mControllerFwk).setMetadata(new MediaMetadata.Builder().putString("t", "Movie").build());
        assertEquals("Movie", bridge.getMetadataCompat().mBundle.getString("t"));
        assertThrows(IllegalArgumentException.class, () -> new WrapperHolder(new SessionHost(app), null));

        WrapperHolder emoji = new WrapperHolder(null, null, 0);
        // Each emoji is a surrogate pair, at 1..3 and at 4..6. The call with rasterizer 4 gives no
        // result. The call with rasterizer 0 wraps the text in a spannable that delegates to it,
        // and adds a TypefaceEmojiSpan that starts at 4.
        SpannableString text = new SpannableString("a😀b😀");
        emoji.handleEmoji(text, 1, 3, new TypefaceEmojiRasterizer(4));
        assertNull(emoji.getResult());
        emoji.handleEmoji(text, 4, 6, new TypefaceEmojiRasterizer(0));
        assertSame(text, ((UnprecomputeTextOnModificationSpannable) emoji.getResult()).mDelegate);
        assertEquals(4, text.getSpanStart(text.getSpans(0, 6, TypefaceEmojiSpan.class)[0]));

        EditText edit = new EditText(app);
        // secondary is the watcher on edit: one setText counts one edit, and building a second
        // holder leaves the shared editable factory instance unchanged.
        EmojiTextWatcher watcher = (EmojiTextWatcher) new WrapperHolder(edit).secondary;
        EmojiEditableFactory factory = EmojiEditableFactory.instance;
        new WrapperHolder(new EditText(app));
        int edits = watcher.edits;
        edit.setText("hi");
        assertEquals(edits + 1, watcher.edits);
        assertSame(factory, EmojiEditableFactory.instance);
    }
}
