package app.ui.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
import android.support.v4.media.e_2;
import android.support.v4.media.f_2;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.google.android.material.textview.MaterialTextView;
import com.p2p.R;

import java.io.*;
import java.util.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fa.e1_2;
import fa.z0_2;
import l1.a1_2;
import l1.y0_2;
import n2.g0_2;

@RunWith(RobolectricTestRunner.class)
public class ViewStateHelperTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private q1.a_2 database;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    private static LiveActivity activity() {
        return Robolectric.buildActivity(LiveActivity.class).setup().get();
    }

    @Test
    public void infoDialogShowsTextsAndHandsThemOn() {
        LiveActivity activity = activity();
        ViewStateHelper info = new ViewStateHelper(activity);
        String url = "data:" + "x".repeat(295);
        info.setSubtitle(url);
        info.dirtyKeys = "Movie";
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("User-Agent", "tv");
        headers.put("Referer", "http://127.0.0.1/");
        info.buildSummary(headers);
        info.showDialog();
        idle();
        a2.b_2 binding = (a2.b_2) info.contentMap;
        Dialog dialog = (Dialog) info.pendingRemovals;
        assertTrue(dialog.isShowing());
        assertEquals(url.substring(0, 128) + "...", text(binding.p));
        assertEquals("Movie", text(binding.o));
        assertEquals(Integer.MAX_VALUE, ((TextView) binding.o).getMaxLines());
        assertEquals("User-Agent : tv\nReferer : http://127.0.0.1/", text(binding.n));

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        for (View view : new View[]{(View) binding.p, (View) binding.n}) {
            assertTrue(view.performLongClick());
            assertEquals(text(view), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
        ((View) binding.p).performClick();
        idle();
        assertFalse(dialog.isShowing());
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text(binding.p), send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void infoDialogHidesEmptyTextsAndPutsAMessageHoldingTheUrlOnOneLine() {
        ViewStateHelper info = new ViewStateHelper(activity());
        info.setSubtitle("http://127.0.0.1/a.m3u8");
        info.dirtyKeys = "Play http://127.0.0.1/a.m3u8";
        info.buildSummary(new HashMap<>());
        info.showDialog();
        a2.b_2 binding = (a2.b_2) info.contentMap;
        assertEquals("http://127.0.0.1/a.m3u8", text(binding.p));
        assertEquals(1, ((TextView) binding.o).getMaxLines());
        assertEquals(View.GONE, ((View) binding.n).getVisibility());
    }

    @Test
    public void tintListsFollowTheDrawableGroupsAndTheTheme() {
        Context context = activity();
        ViewStateHelper tints = new ViewStateHelper();
        // Each color list has its own disabled color.
        int[][] disabledColors = {{R.drawable.abc_edit_text_material, 0x61757575},
                {R.drawable.abc_switch_track_mtrl_alpha, 0x1A000000}, {R.drawable.abc_spinner_mtrl_am_alpha, 0x62757575},
                {R.drawable.abc_spinner_textfield_background_material, 0x62757575},
                {R.drawable.abc_tab_indicator_material, 0x63757575}, {R.drawable.abc_btn_radio_material_anim, 0x64757575},
                {R.drawable.abc_seekbar_thumb_material, 0x65757575}, {R.drawable.abc_switch_thumb_material, 0xFFBDBDBD}};
        for (int[] pair : disabledColors) {
            assertEquals(pair[1], tints.getTintList(context, pair[0]).getColorForState(new int[0], 0));
        }
        assertEquals(0xFF757575, tints.getTintList(context, R.drawable.abc_ic_menu_paste_mtrl_am_alpha).getDefaultColor());
        assertNull(tints.getTintList(context, R.drawable.abc_textfield_default_mtrl_alpha));
        assertNull(tints.getTintList(context, R.drawable.abc_star_black_48dp));

        int enabled = android.R.attr.state_enabled;
        ColorStateList thumb = tints.getTintList(context, R.drawable.abc_switch_thumb_material);
        assertEquals(0xFF009688, thumb.getColorForState(new int[]{enabled, android.R.attr.state_checked}, 0));
        assertEquals(0xFFF1F1F1, thumb.getColorForState(new int[]{enabled}, 0));
        // Disabled comes before pressed; pressed and focused lay the highlight over the color.
        ColorStateList colored = tints.getTintList(context, R.drawable.abc_btn_colored_material);
        assertEquals(0xFF008377, colored.getColorForState(new int[]{enabled, android.R.attr.state_pressed}, 0));
        assertEquals(0xFF008377, colored.getColorForState(new int[]{enabled, android.R.attr.state_focused}, 0));
        assertEquals(0xFF009688, colored.getColorForState(new int[]{enabled}, 0));
        int disabled = colored.getColorForState(new int[]{android.R.attr.state_pressed}, 0);
        assertEquals(0xD6D7D7, disabled & 0xFFFFFF);
        assertTrue(Color.alpha(disabled) > 0 && Color.alpha(disabled) < 0xFF);
        assertEquals(0xFFD6D7D7, tints.getTintList(context, R.drawable.abc_btn_default_mtrl_shape).getColorForState(new int[]{enabled}, 0));
        assertEquals(0, tints.getTintList(context, R.drawable.abc_btn_borderless_material).getColorForState(new int[]{enabled}, 1));

        // Tinting mutates the drawable first, so one loaded alike keeps no filter.
        Drawable tinted = app.getDrawable(R.drawable.abc_text_cursor_material);
        ViewStateHelper.applyTint(tinted, Color.RED, null);
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), tinted.getColorFilter());
        assertNull(app.getDrawable(R.drawable.abc_text_cursor_material).getColorFilter());
    }

    @Test
    public void ratingDrawableLayersStarsOfTheGivenSize() {
        int size = app.getResources().getDimensionPixelSize(R.dimen.abc_star_small);
        LayerDrawable stars = ViewStateHelper.createRatingDrawable(new m.j2_2(), app, R.dimen.abc_star_small);
        BitmapDrawable background = (BitmapDrawable) stars.findDrawableByLayerId(android.R.id.background);
        BitmapDrawable progress = (BitmapDrawable) stars.findDrawableByLayerId(android.R.id.progress);
        assertSame(progress, stars.getDrawable(2));
        assertEquals(size, background.getBitmap().getWidth());
        assertEquals(size, ((BitmapDrawable) stars.getDrawable(1)).getBitmap().getHeight());
        assertSame(background.getBitmap(), progress.getBitmap());
        assertEquals(Shader.TileMode.REPEAT, progress.getTileModeX());
        assertNull(background.getTileModeX());

        // Stars that have the size already are used as they are.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapDrawable star = new BitmapDrawable(app.getResources(), bitmap);
        BitmapDrawable half = new BitmapDrawable(app.getResources(), bitmap);
        stars = ViewStateHelper.createRatingDrawable(new m.j2_2() {
            public Drawable c(Context context, int id) {
                return id == R.drawable.abc_star_black_48dp ? star : half;
            }
        }, app, R.dimen.abc_star_small);
        assertSame(star, stars.getDrawable(0));
        assertSame(half, stars.getDrawable(1));
        assertNotSame(star, stars.getDrawable(2));
        assertNull(star.getTileModeX());
    }

    @After
    public void closeDatabase() {
        if (database != null) {
            database.close();
        }
    }

    private ViewStateHelper index(long uid) throws IOException {
        database = database == null ? new q1.a_2(app) : database;
        ViewStateHelper index = new ViewStateHelper(database, app.getCacheDir());
        index.syncAtTime(uid);
        return index;
    }

    @Test
    public void cacheIndexCommittedIsReadBackByANewInstance() throws IOException {
        ViewStateHelper index = index(7);
        assertEquals(0, index.getOrCreateEntry("a").a);
        index.getOrCreateEntry("b").e = new s1.o_2(Map.of("exo_len", new byte[]{1, 2, 3}));
        index.commitChanges();
        ViewStateHelper reread = index(7);
        assertEquals(0, reread.getEntry("a").a);
        assertEquals("b", ((SparseArray) reread.idToKey).get(1));
        assertArrayEquals(new byte[]{1, 2, 3}, reread.getEntry("b").e.b.get("exo_len"));
        assertNull(index(8).getEntry("a"));
    }

    @Test
    public void cacheIndexFreesNewIdsAtOnceAndStoredIdsAtCommit() throws IOException {
        ViewStateHelper index = index(1);
        index.getOrCreateEntry("a");
        index.removeEntryIfEmpty("a");
        assertEquals(0, index.getOrCreateEntry("b").a);
        index.commitChanges();
        index.removeEntryIfEmpty("b");
        assertEquals(1, index.getOrCreateEntry("c").a);
        index.getOrCreateEntry("busy").d_2.add("locked");
        index.removeEntryIfEmpty("busy");
        index.commitChanges();
        SparseArray ids = (SparseArray) index.idToKey;
        assertTrue(ids.indexOfKey(0) < 0);
        ViewStateHelper reread = index(1);
        assertNull(reread.getEntry("b"));
        assertEquals(2, reread.getEntry("busy").a);
        // Past the largest id, the lowest free one is taken.
        ids.put(Integer.MAX_VALUE, "last");
        assertEquals(0, index.getOrCreateEntry("d").a);
        assertEquals(3, index.getOrCreateEntry("e").a);
    }

    @Test
    public void cacheIndexMovesTheIndexFileIntoTheDatabaseOnce() throws IOException {
        IndexFileStorage file = new IndexFileStorage(new File(app.getCacheDir(), "cached_content_index.exi"));
        HashMap<String, s1.k_2> old = new HashMap<>();
        old.put("old", new s1.k_2(5, "old", new s1.o_2(Map.of("k", new byte[]{9}))));
        file.a(old);
        assertEquals(5, index(3).getEntry("old").a);
        assertFalse(file.file.exists());
        assertArrayEquals(new byte[]{9}, index(3).getEntry("old").e.b.get("k"));
    }

    @Test
    public void entriesReadBackAsWrittenAndBadSizesFail() throws IOException {
        byte[] big = new byte[10 * 1024 * 1024 + 3];
        big[big.length - 1] = 7;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        ViewStateHelper.writeEntries(new s1.o_2(Map.of("big", big, "none", new byte[0])), out);
        s1.o_2 read = ViewStateHelper.readEntries(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertArrayEquals(big, read.b.get("big"));
        assertEquals(0, read.b.get("none").length);
        // A negative size fails.
        bytes.reset();
        out.writeInt(1);
        out.writeUTF("k");
        out.writeInt(-1);
        Exception bad = assertThrows(IOException.class,
                () -> ViewStateHelper.readEntries(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()))));
        assertEquals("Invalid value size: -1", bad.getMessage());
    }

    // Periods of 20 s with an ad group at 5 s and a postroll.
    private static a1_2 timeline(Object uid) {
        return new a1_2(new y0_2().set("other", 20_000_000, 0), new y0_2().set(uid, 20_000_000, 0, 5_000_000, Long.MIN_VALUE));
    }

    private static z0_2 list(Object... items) {
        return new z0_2(items);
    }

    @Test
    public void timelinesFollowTheQueuedPeriods() {
        ViewStateHelper tracker = new ViewStateHelper(new y0_2());
        g0_2 playing = new g0_2("p0", -1, -1, 0, 0);
        g0_2 current = new g0_2("p1", -1, -1, 1, 0);
        a1_2 first = timeline("p0");
        a1_2 second = timeline("p1");
        tracker.storage = playing;
        tracker.title = playing;
        tracker.dirtyKeys = current;
        tracker.updateFromTimeline(first);
        assertEquals(Map.of(playing, first), tracker.pendingRemovals);
        // p0 is not in the new timeline, so it keeps the one it had.
        tracker.idToKey = list(playing, new g0_2("gone", -1, -1, 2, 0));
        tracker.updateFromTimeline(second);
        assertEquals(Map.of(playing, first, current, second), tracker.pendingRemovals);
    }

    @Test
    public void matchingItemFollowsThePlayersPeriodAndAd() {
        a1_2 timeline = timeline("p1");
        x1.d0_2 player = new x1.d0_2(app, new x1.h1_2(timeline, new g0_2("p1", -1, -1, 3, -1), 2_000_000));
        g0_2 other = new g0_2("other", -1, -1, 2, 0);
        g0_2 postroll = new g0_2("p1", -1, -1, 3, 1);
        g0_2 beforeAd = new g0_2("p1", -1, -1, 3, 0);
        assertSame(beforeAd, ViewStateHelper.findMatchingItem(player, list(other, postroll, beforeAd), null, new y0_2()));
        player.m0 = new x1.h1_2(timeline, player.m0.b, 7_000_000);
        assertSame(postroll, ViewStateHelper.findMatchingItem(player, list(beforeAd, postroll), null, new y0_2()));
        // While an ad plays, its group and index decide.
        g0_2 ad = new g0_2("p1", 0, 1, 3, -1);
        player.m0 = new x1.h1_2(timeline, ad, 0);
        assertSame(ad, ViewStateHelper.findMatchingItem(player, list(new g0_2("p1", 0, 0, 3, -1), ad), null, new y0_2()));
        // The default counts only with no candidates, and only if it matches.
        assertSame(ad, ViewStateHelper.findMatchingItem(player, z0_2.p, ad, new y0_2()));
        assertNull(ViewStateHelper.findMatchingItem(player, z0_2.p, beforeAd, new y0_2()));
        assertNull(ViewStateHelper.findMatchingItem(player, list(beforeAd), ad, new y0_2()));
    }

    // A media button broadcast received as the app would, with its browser and service messenger.
    private ViewStateHelper received(e_2 service, boolean callbacks) {
        ViewStateHelper[] made = new ViewStateHelper[1];
        BroadcastReceiver receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                made[0] = new ViewStateHelper(context, intent, goAsync());
            }
        };
        app.registerReceiver(receiver, new IntentFilter(Intent.ACTION_MEDIA_BUTTON), Context.RECEIVER_NOT_EXPORTED);
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName()));
        idle();
        app.unregisterReceiver(receiver);
        f_2 browser = new f_2(app, new ComponentName(app, "app.MediaService"), made[0]);
        browser.a.f = service;
        browser.a.g = callbacks ? new Messenger(new Handler(Looper.getMainLooper())) : null;
        made[0].title = browser;
        return made[0];
    }

    private static boolean finished(ViewStateHelper callback) {
        return shadowOf((BroadcastReceiver.PendingResult) callback.storage).getFuture().isDone();
    }

    @Test
    public void disconnectUnregistersAndFinishesTheBroadcast() {
        List<Message> sent = new ArrayList<>();
        Handler service = new Handler(Looper.getMainLooper(), message -> sent.add(Message.obtain(message)));
        ViewStateHelper callback = received(new e_2(new Messenger(service)), true);
        callback.disconnectClient();
        idle();
        assertEquals(7, sent.get(0).what);
        assertEquals(((f_2) callback.title).a.g, sent.get(0).replyTo);
        assertTrue(finished(callback));
    }

    @Test
    public void disconnectFinishesWithoutCallbacksOrAfterARemoteError() {
        int[] sent = new int[1];
        e_2 failing = new e_2(null) {
            public void N(int what, Bundle data, Messenger callbacks) throws RemoteException {
                sent[0]++;
                throw new RemoteException("service gone");
            }
        };
        ViewStateHelper noCallbacks = received(failing, false);
        noCallbacks.disconnectClient();
        assertEquals(0, sent[0]);
        assertTrue(finished(noCallbacks));
        ViewStateHelper failed = received(failing, true);
        failed.disconnectClient();
        assertEquals(1, sent[0]);
        assertTrue(finished(failed));
    }
}
