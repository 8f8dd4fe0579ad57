/*
 * Drives ViewStateHelper under Robolectric through each role its constructors give it: an info
 * dialog on a set-up LiveActivity, tint lists and a rating drawable for appcompat drawables, a
 * cache index kept in a StandaloneDatabaseProvider, a tracker and matcher for media periods, and a
 * callback for a received media button broadcast. Tests write the helper's loosely typed fields
 * (dirtyKeys, title, storage, idToKey) directly and cast them back to read results, so each test
 * relies on what those fields hold for the constructor it used. Work posted to the main looper
 * runs only when idle() drains it, so dialog and broadcast steps call it before checking.
 */
package app.ui.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
import android.support.v4.media.MediaBrowserCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.media3.common.*;
import androidx.media3.common.Timeline.*;
import androidx.media3.database.*;
import androidx.media3.datasource.cache.*;
import androidx.media3.exoplayer.*;
import androidx.media3.exoplayer.source.MediaSource.*;
import app.holder.SlotHolder;

import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.google.common.collect.ImmutableList;
import com.p2p.R;

import java.io.*;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ViewStateHelperTest {

    /**
     * The Robolectric application for this test; its cache directory is handed to every cache
     * index and holds the index file.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Opened lazily by index() and reused by every index a test builds, so a second index reads
     * what the first committed; closeDatabase releases it.
     */
    private StandaloneDatabaseProvider database;
    /**
     * Assigned only by the tint test; color() reads it, so that test must set it first.
     */
    private Context themed;

    /**
     * Runs every task queued on the main looper; without it, dialog shows, dismissals and
     * broadcast deliveries would not have happened yet when asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Builds a dialog helper on a fully set-up LiveActivity; the message goes straight into
     * dirtyKeys before buildSummary and showDialog run, and idle() lets the queued show take
     * effect.
     */
    private static ViewStateHelper info(String subtitle, String message, Map<String, String> summary) {
        ViewStateHelper info = new ViewStateHelper(Robolectric.buildActivity(LiveActivity.class).setup().get());
        info.setSubtitle(subtitle);
        info.dirtyKeys = message;
        info.buildSummary(summary);
        info.showDialog();
        idle();
        return info;
    }

    @Test
    public void infoDialogShowsTextsAndHandsThemOn() {
        // 5 + 295 = 300 characters, long enough to be cut: the dialog keeps the first 128 and
        // appends three dots.
        String url = "data:" + "x".repeat(295);
        // TreeMap fixes the key order, since Map.of has no set iteration order and the expected
        // summary lists a before b.
        ViewStateHelper info = info(url, "Movie", new TreeMap<>(Map.of("a", "1", "b", "2")));
        // For this constructor contentMap holds the binding and pendingRemovals the dialog.
        SlotHolder binding = (SlotHolder) info.contentMap;
        Dialog dialog = (Dialog) info.pendingRemovals;
        assertTrue(dialog.isShowing());
        assertEquals(url.substring(0, 128) + "...", text(binding.p));
        // Unbounded here because the message does not contain the URL; the next test, whose
        // message does, expects one line.
        assertEquals(Integer.MAX_VALUE, ((TextView) binding.o).getMaxLines());
        // Each entry becomes "key : value", joined by newlines with none after the last.
        assertEquals("a : 1\nb : 2", text(binding.n));
        // idToKey holds the activity the helper was built on; its clipboard is where long clicks
        // copy to.
        Activity activity = (Activity) info.idToKey;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each long click must be consumed and leave exactly that view's text as the primary clip,
        // so the second copy replaces the first.
        for (View view : new View[]{(View) binding.p, (View) binding.n}) {
            assertTrue(view.performLongClick());
            assertEquals(text(view), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
        ((View) binding.p).performClick();
        // The click dismisses the dialog; idle lets the dismissal run before it is checked.
        idle();
        assertFalse(dialog.isShowing());
        // The started intent carries another intent in EXTRA_INTENT, and that one's EXTRA_TEXT is
        // the shown, cut text rather than the full 300-character URL.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text(binding.p), send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void infoDialogHidesEmptyTextsAndPutsAMessageHoldingTheUrlOnOneLine() {
        // A message that contains the URL, with an empty summary map.
        SlotHolder binding = (SlotHolder) info("http://a", "Play http://a", Map.of()).contentMap;
        assertEquals(1, ((TextView) binding.o).getMaxLines());
        // An empty summary hides its view instead of leaving a blank line.
        assertEquals(View.GONE, ((View) binding.n).getVisibility());
    }

    /**
     * Asks a new no-argument helper for the list of a drawable and reads the color for the given
     * states, with 1 as the fallback; no expected value below is 1, so a missing match fails.
     */
    private int color(int drawable, int... state) {
        return new ViewStateHelper().getTintList(themed, drawable).getColorForState(state, 1);
    }

    @Test
    public void tintListsFollowTheDrawableGroupsAndTheTheme() {
        // The lists take colors from the activity's theme, so a real set-up activity is needed
        // before color() is called.
        themed = Robolectric.buildActivity(LiveActivity.class).setup().get();
        // Each group's list has its own disabled color.
        assertEquals(0x61757575, color(R.drawable.abc_edit_text_material));
        assertEquals(0x1A000000, color(R.drawable.abc_switch_track_mtrl_alpha));
        assertEquals(0x62757575, color(R.drawable.abc_spinner_mtrl_am_alpha));
        assertEquals(0x63757575, color(R.drawable.abc_tab_indicator_material));
        assertEquals(0x64757575, color(R.drawable.abc_btn_radio_material_anim));
        assertEquals(0x65757575, color(R.drawable.abc_seekbar_thumb_material));
        assertEquals(0xFFBDBDBD, color(R.drawable.abc_switch_thumb_material));
        assertEquals(0xFF757575, color(R.drawable.abc_ic_menu_paste_mtrl_am_alpha));
        // A drawable outside every group gets null, not a default list.
        assertNull(new ViewStateHelper().getTintList(themed, R.drawable.abc_textfield_default_mtrl_alpha));
        int on = android.R.attr.state_enabled;
        // Enabled and checked gives 0xFF009688 while enabled alone gives 0xFFF1F1F1, so the
        // checked entry must be matched before the plain enabled one.
        assertEquals(0xFF009688, color(R.drawable.abc_switch_thumb_material, on, android.R.attr.state_checked));
        assertEquals(0xFFF1F1F1, color(R.drawable.abc_switch_thumb_material, on));
        int button = R.drawable.abc_btn_colored_material;
        // Pressed and focused share 0xFF008377, darker than the plain enabled 0xFF009688.
        assertEquals(0xFF008377, color(button, on, android.R.attr.state_pressed));
        assertEquals(0xFF008377, color(button, on, android.R.attr.state_focused));
        assertEquals(0xFF009688, color(button, on));
        // Without state_enabled the colored button falls to its disabled color; masking with
        // 0xFFFFFF compares only the RGB, leaving its alpha unchecked.
        assertEquals(0xD6D7D7, color(button, android.R.attr.state_pressed) & 0xFFFFFF);
        assertEquals(0xFFD6D7D7, color(R.drawable.abc_btn_default_mtrl_shape, on));
        // Borderless buttons get a fully transparent color when enabled.
        assertEquals(0, color(R.drawable.abc_btn_borderless_material, on));
        Drawable tinted = app.getDrawable(R.drawable.abc_text_cursor_material);
        // A color with a null mode gives a SRC_IN filter; the next line checks that the same id
        // loaded again has no filter.
        ViewStateHelper.applyTint(tinted, Color.RED, null);
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), tinted.getColorFilter());
        assertNull(app.getDrawable(R.drawable.abc_text_cursor_material).getColorFilter());
    }

    @Test
    public void ratingDrawableRedrawsStarsNotOfTheGivenSize() {
        int size = app.getResources().getDimensionPixelSize(R.dimen.abc_star_small);
        // With a plain resource manager the stars are redrawn into bitmaps as wide as
        // abc_star_small.
        LayerDrawable stars = ViewStateHelper.createRatingDrawable(new ResourceManagerInternal(), app, R.dimen.abc_star_small);
        BitmapDrawable background = (BitmapDrawable) stars.getDrawable(0);
        BitmapDrawable progress = (BitmapDrawable) stars.findDrawableByLayerId(android.R.id.progress);
        assertEquals(size, background.getBitmap().getWidth());
        // Background and progress share one bitmap, but only the progress layer repeats it
        // horizontally; the background keeps no tile mode.
        assertSame(background.getBitmap(), progress.getBitmap());
        assertEquals(Shader.TileMode.REPEAT, progress.getTileModeX());
        assertNull(background.getTileModeX());
        // Already size by size pixels, and returned for every id by the overriding manager below.
        BitmapDrawable star = new BitmapDrawable(app.getResources(), Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888));
        stars = ViewStateHelper.createRatingDrawable(new ResourceManagerInternal() {
            public Drawable getDrawable(Context context, int id) {
                return star;
            }
        }, app, R.dimen.abc_star_small);
        // The same instance fills layers 0 and 1 and keeps no tile mode, so a star of the right
        // size is used unchanged.
        assertSame(star, stars.getDrawable(0));
        assertSame(star, stars.getDrawable(1));
        assertNull(star.getTileModeX());
    }

    @After
    public void closeDatabase() {
        if (database != null) {
            database.close();
        }
    }

    private ViewStateHelper index(long uid) throws IOException {
        // Created once per test and reused, so indexes built later in the same test see the same
        // stored tables.
        database = database == null ? new StandaloneDatabaseProvider(app) : database;
        ViewStateHelper index = new ViewStateHelper(database, app.getCacheDir());
        // The same uid in two calls makes the second index load what the first committed.
        index.syncAtTime(uid);
        return index;
    }

    @Test
    public void cacheIndexCommittedIsReadBackByANewInstance() throws IOException {
        ViewStateHelper index = index(7);
        index.getOrCreateEntry("a");
        // Only b gets metadata; a keeps none.
        index.getOrCreateEntry("b").metadata = new DefaultContentMetadata(Map.of("len", new byte[]{1, 2}));
        index.commitChanges();
        ViewStateHelper reread = index(7);
        // a took id 0 and b id 1, so the reread id map gives b at 1.
        assertEquals("b", ((SparseArray) reread.idToKey).get(1));
        assertArrayEquals(new byte[]{1, 2}, reread.getEntry("b").metadata.metadata.get("len"));
    }

    @Test
    public void cacheIndexFreesNewIdsAtOnceAndStoredIdsAtCommit() throws IOException {
        ViewStateHelper index = index(1);
        index.getOrCreateEntry("a");
        // a was never committed, so removing it frees id 0 at once and b takes it.
        index.removeEntryIfEmpty("a");
        assertEquals(0, index.getOrCreateEntry("b").id);
        index.commitChanges();
        // b is now stored, so removing it keeps id 0 reserved until the next commit and c gets 1.
        index.removeEntryIfEmpty("b");
        assertEquals(1, index.getOrCreateEntry("c").id);
        // A locked range makes busy non-empty, so its removal is refused; it takes id 2.
        index.getOrCreateEntry("busy").lockedRanges.add("locked");
        index.removeEntryIfEmpty("busy");
        index.commitChanges();
        // For this constructor contentMap maps keys to entries; the second commit wrote b's
        // removal, so a new index holds only c and busy.
        assertEquals(Set.of("c", "busy"), ((Map) index(1).contentMap).keySet());
        // Past the largest id, the lowest free one is taken.
        ((SparseArray) index.idToKey).put(Integer.MAX_VALUE, "last");
        assertEquals(0, index.getOrCreateEntry("d").id);
        assertEquals(3, index.getOrCreateEntry("e").id);
    }

    @Test
    public void cacheIndexMovesTheIndexFileIntoTheDatabaseOnce() throws IOException {
        // An index file under the name the cache index looks for in the cache directory.
        IndexFileStorage file = new IndexFileStorage(new File(app.getCacheDir(), "cached_content_index.exi"));
        file.storeFully(new HashMap<>(Map.of("old", new CachedContent(5, "old", new DefaultContentMetadata(Map.of("k", new byte[]{9}))))));
        // Building the index takes entry old with its id 5 from the file into the database.
        assertEquals(5, index(3).getEntry("old").id);
        // The file is deleted once read, so its content moves only once.
        assertFalse(file.file.exists());
        // The file is gone, so this second index gets the entry and its metadata from the database
        // alone.
        assertArrayEquals(new byte[]{9}, index(3).getEntry("old").metadata.metadata.get("k"));
    }

    @Test
    public void entriesReadBackInChunksAndANegativeSizeFails() throws IOException {
        // Just over 10 MiB, so reading back crosses a chunk boundary; the last byte is set so a
        // short read would show.
        byte[] big = new byte[10 * 1024 * 1024 + 3];
        big[big.length - 1] = 7;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        ViewStateHelper.writeEntries(new DefaultContentMetadata(Map.of("big", big)), out);
        // A hand-written second record: one entry, key k, and a size of -1.
        out.writeInt(1);
        out.writeUTF("k");
        out.writeInt(-1);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        // The first read consumes exactly the written metadata, leaving the stream at the
        // hand-written record.
        assertArrayEquals(big, ViewStateHelper.readEntries(in).metadata.get("big"));
        assertEquals("Invalid value size: -1", assertThrows(IOException.class, () -> ViewStateHelper.readEntries(in)).getMessage());
    }

    // Periods of 20 s; the second has an ad group at 5 s and a postroll.
    private static Timeline timeline(Object uid) {
        // Times are in microseconds, so 20_000_000 is 20 s and 5_000_000 is 5 s; only the uid of
        // the second period differs between calls.
        return new Timeline(new Period().set("other", 20_000_000, 0), new Period().set(uid, 20_000_000, 0, 5_000_000, Long.MIN_VALUE));
    }

    @Test
    public void timelinesFollowTheQueuedPeriods() {
        ViewStateHelper tracker = new ViewStateHelper(new Period());
        MediaPeriodId playing = new MediaPeriodId("p0", -1, -1, 0, 0), current = new MediaPeriodId("p1", -1, -1, 1, 0);
        Timeline first = timeline("p0"), second = timeline("p1");
        // storage and title hold the playing period and dirtyKeys the current one, which
        // updateFromTimeline reads.
        tracker.storage = tracker.title = playing;
        tracker.dirtyKeys = current;
        tracker.updateFromTimeline(first);
        // current's uid p1 is not in the first timeline, so only the playing period is mapped.
        assertEquals(Map.of(playing, first), tracker.pendingRemovals);
        // The queue now holds playing and a period whose uid no timeline has.
        tracker.idToKey = ImmutableList.of(playing, new MediaPeriodId("gone", -1, -1, 2, 0));
        tracker.updateFromTimeline(second);
        // second contains p1, so current is added; playing keeps first, and gone is left out.
        assertEquals(Map.of(playing, first, current, second), tracker.pendingRemovals);
    }

    private static MediaPeriodId match(ExoPlayerImpl player, MediaPeriodId fallback, Object... queued) {
        // Passes the queued ids as an ImmutableList and a fresh Period for scratch use.
        return ViewStateHelper.findMatchingItem(player, ImmutableList.copyOf(queued), fallback, new Period());
    }

    @Test
    public void matchingItemFollowsThePlayersPeriodAndAd() {
        Timeline timeline = timeline("p1");
        // The player is on p1 at 2 s with no ad, before the 5 s ad group.
        ExoPlayerImpl player = new ExoPlayerImpl(app, new PlaybackInfo(timeline, new MediaPeriodId("p1", -1, -1, 3, -1), 2_000_000));
        MediaPeriodId beforeAd = new MediaPeriodId("p1", -1, -1, 3, 0);
        MediaPeriodId postroll = new MediaPeriodId("p1", -1, -1, 3, 1);
        // other has the wrong uid and postroll the wrong next ad group; beforeAd, whose next group
        // is 0, matches, and the queued instance itself is returned.
        assertSame(beforeAd, match(player, null, new MediaPeriodId("other", -1, -1, 2, 0), postroll, beforeAd));
        // At 7 s the 5 s group is behind, so the next ad group is the postroll, group 1.
        player.playbackInfo = new PlaybackInfo(timeline, player.playbackInfo.periodId, 7_000_000);
        assertSame(postroll, match(player, null, beforeAd, postroll));
        // Ad 1 of group 0 is playing; the queued ad 0 of that group does not match.
        MediaPeriodId ad = new MediaPeriodId("p1", 0, 1, 3, -1);
        player.playbackInfo = new PlaybackInfo(timeline, ad, 0);
        assertSame(ad, match(player, null, new MediaPeriodId("p1", 0, 0, 3, -1), ad));
        // The fallback counts only with nothing queued, and only if it matches.
        assertSame(ad, match(player, ad));
        // beforeAd is not an ad, so it does not match a player in an ad.
        assertNull(match(player, beforeAd));
        // Something is queued, so the matching fallback is ignored and beforeAd alone is tried.
        assertNull(match(player, ad, beforeAd));
    }

    // A media button broadcast received as the app would; its service records each request.
    private final List<Object> sent = new ArrayList<>();

    /**
     * Registers a receiver that builds the helper in onReceive with goAsync(), so the broadcast
     * stays pending until the helper finishes it; then swaps in a binder wrapper that records each
     * request into sent and, when fail is set, throws RemoteException, and sets a callbacks
     * messenger only when callbacks is true.
     */
    private ViewStateHelper received(boolean callbacks, boolean fail) {
        // One-slot array, as the anonymous receiver can only hand the helper out through an
        // effectively final holder.
        ViewStateHelper[] made = new ViewStateHelper[1];
        BroadcastReceiver receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                made[0] = new ViewStateHelper(context, intent, goAsync());
            }
        };
        // RECEIVER_NOT_EXPORTED and setPackage keep the broadcast within the app; the receiver is
        // removed once idle has delivered the one broadcast.
        app.registerReceiver(receiver, new IntentFilter(Intent.ACTION_MEDIA_BUTTON), Context.RECEIVER_NOT_EXPORTED);
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName()));
        idle();
        app.unregisterReceiver(receiver);
        // No service connects; the wrapper and messenger are set below as a connection would.
        MediaBrowserCompat browser = new MediaBrowserCompat(app, new ComponentName(app, "app.MediaService"), made[0]);
        browser.mImpl.mServiceBinderWrapper = new MediaBrowserCompat.ServiceBinderWrapper(null) {
            public void sendRequest(int what, Bundle data, Messenger messenger) throws RemoteException {
                sent.addAll(List.of(what, messenger));
                if (fail) {
                    throw new RemoteException();
                }
            }
        };
        browser.mImpl.mCallbacksMessenger = callbacks ? new Messenger(new Handler(Looper.getMainLooper())) : null;
        // The stub's onConnected reads the browser from title.
        made[0].title = browser;
        return made[0];
    }

    private static boolean finished(ViewStateHelper callback) {
        // storage holds the PendingResult from goAsync; finishing it completes its future.
        callback.disconnectClient();
        return shadowOf((BroadcastReceiver.PendingResult) callback.storage).getFuture().isDone();
    }

    @Test
    public void disconnectUnregistersAndFinishesTheBroadcast() {
        ViewStateHelper callback = received(true, false);
        assertTrue(finished(callback));
        // One request, kind 7, carrying the callbacks messenger, before the broadcast finishes.
        assertEquals(List.of(7, ((MediaBrowserCompat) callback.title).mImpl.mCallbacksMessenger), sent);
    }

    @Test
    public void disconnectFinishesWithoutCallbacksOrAfterARemoteError() {
        // No callbacks messenger: nothing is sent although fail is set, and the broadcast still
        // finishes.
        assertTrue(finished(received(false, true)));
        assertEquals(List.of(), sent);
        // The request is recorded, then throws; the broadcast still finishes and sent holds that
        // one pair of two items.
        assertTrue(finished(received(true, true)));
        assertEquals(2, sent.size());
    }
}
