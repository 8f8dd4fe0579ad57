package app.ui.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Info dialog

    @Test
    public void infoDialogShowsTextsAndHandsThemOn() {
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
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
        TextView urlView = (TextView) binding.p;
        TextView nameView = (TextView) binding.o;
        TextView headerView = (TextView) binding.n;
        assertTrue(dialog.isShowing());
        assertEquals(131, urlView.getText().length());
        assertEquals(url.substring(0, 128) + "...", urlView.getText().toString());
        assertEquals("Movie", nameView.getText().toString());
        assertEquals(Integer.MAX_VALUE, nameView.getMaxLines());
        assertEquals("User-Agent : tv\nReferer : http://127.0.0.1/", headerView.getText().toString());

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(urlView.performLongClick());
        assertEquals(urlView.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(headerView.performLongClick());
        assertEquals(headerView.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        urlView.performClick();
        idle();
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(urlView.getText().toString(), send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void infoDialogHidesEmptyTextsAndKeepsAMessageWithTheUrlOnOneLine() {
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ViewStateHelper info = new ViewStateHelper(activity);
        info.setSubtitle("http://127.0.0.1/a.m3u8");
        info.dirtyKeys = "Play http://127.0.0.1/a.m3u8";
        info.buildSummary(new HashMap<>());
        info.showDialog();
        a2.b_2 binding = (a2.b_2) info.contentMap;
        assertEquals("http://127.0.0.1/a.m3u8", ((TextView) binding.p).getText().toString());
        assertEquals(View.VISIBLE, ((View) binding.p).getVisibility());
        assertEquals(1, ((TextView) binding.o).getMaxLines());
        assertEquals(View.GONE, ((View) binding.n).getVisibility());

        ViewStateHelper noUrl = new ViewStateHelper(activity);
        noUrl.setSubtitle(null);
        noUrl.dirtyKeys = "Movie";
        noUrl.buildSummary(new HashMap<>());
        noUrl.showDialog();
        assertEquals("", noUrl.title);
        assertEquals(View.GONE, ((View) ((a2.b_2) noUrl.contentMap).p).getVisibility());
    }

    @Test
    public void infoDialogNamesTheFirstMissingView() {
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        // The url view comes without its id.
        LayoutInflater.from(activity).setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                int id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0);
                return id == R.id.url ? new MaterialTextView(context) : null;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return null;
            }
        });
        NullPointerException missing = assertThrows(NullPointerException.class, () -> new ViewStateHelper(activity));
        assertEquals("Missing required view with ID: com.yoyo.android.tv:id/url", missing.getMessage());
    }

    // Tint lists

    @Test
    public void tintListsFollowTheDrawableGroupsAndTheme() {
        Context context = Robolectric.buildActivity(LiveActivity.class).setup().get();
        ViewStateHelper tints = new ViewStateHelper();
        int[] disabled = {};
        int[] enabled = {android.R.attr.state_enabled};
        // Each color list has its own disabled color.
        assertEquals(0x61757575, tints.getTintList(context, R.drawable.abc_edit_text_material).getColorForState(disabled, 0));
        assertEquals(0x1A000000, tints.getTintList(context, R.drawable.abc_switch_track_mtrl_alpha).getColorForState(disabled, 0));
        assertEquals(0x62757575, tints.getTintList(context, R.drawable.abc_spinner_mtrl_am_alpha).getColorForState(disabled, 0));
        assertEquals(0x62757575, tints.getTintList(context, R.drawable.abc_spinner_textfield_background_material).getColorForState(disabled, 0));
        assertEquals(0x63757575, tints.getTintList(context, R.drawable.abc_tab_indicator_material).getColorForState(disabled, 0));
        assertEquals(0x64757575, tints.getTintList(context, R.drawable.abc_btn_radio_material_anim).getColorForState(disabled, 0));
        assertEquals(0x65757575, tints.getTintList(context, R.drawable.abc_seekbar_thumb_material).getColorForState(disabled, 0));
        ColorStateList menuIcon = tints.getTintList(context, R.drawable.abc_ic_menu_paste_mtrl_am_alpha);
        assertEquals(0xFF757575, menuIcon.getDefaultColor());
        assertNull(tints.getTintList(context, R.drawable.abc_textfield_default_mtrl_alpha));
        assertNull(tints.getTintList(context, R.drawable.abc_popup_background_mtrl_mult));
        assertNull(tints.getTintList(context, R.drawable.abc_star_black_48dp));

        // The thumb's theme color is a list: its disabled and default colors, checked is activated.
        ColorStateList thumb = tints.getTintList(context, R.drawable.abc_switch_thumb_material);
        assertEquals(0xFFBDBDBD, thumb.getColorForState(new int[]{android.R.attr.state_checked}, 0));
        assertEquals(0xFF009688, thumb.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        assertEquals(0xFFF1F1F1, thumb.getColorForState(enabled, 0));

        // Disabled wins over pressed; pressed and focused get the highlight over the color.
        ColorStateList colored = tints.getTintList(context, R.drawable.abc_btn_colored_material);
        int pressed = colored.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, 0);
        assertEquals(0xFF008377, pressed);
        assertEquals(pressed, colored.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, 0));
        assertEquals(0xFF009688, colored.getColorForState(enabled, 0));
        int buttonDisabled = colored.getColorForState(new int[]{android.R.attr.state_pressed}, 0);
        assertEquals(0xD6D7D7, buttonDisabled & 0xFFFFFF);
        assertTrue(Color.alpha(buttonDisabled) > 0 && Color.alpha(buttonDisabled) < 0xFF);
        assertEquals(0xFFD6D7D7, tints.getTintList(context, R.drawable.abc_btn_default_mtrl_shape).getColorForState(enabled, 0));
        assertEquals(0, tints.getTintList(context, R.drawable.abc_btn_borderless_material).getColorForState(enabled, 1));
    }

    @Test
    public void applyTintFiltersOnlyTheMutatedDrawable() {
        Drawable tinted = app.getDrawable(R.drawable.abc_text_cursor_material);
        Drawable other = app.getDrawable(R.drawable.abc_text_cursor_material);
        ViewStateHelper.applyTint(tinted, Color.RED, null);
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN), tinted.getColorFilter());
        assertNull(other.getColorFilter());
        ViewStateHelper.applyTint(tinted, Color.BLUE, PorterDuff.Mode.MULTIPLY);
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.MULTIPLY), tinted.getColorFilter());
    }

    // Rating drawable

    @Test
    public void ratingDrawableLayersStarsOfTheGivenSize() {
        int size = app.getResources().getDimensionPixelSize(R.dimen.abc_star_small);
        LayerDrawable stars = ViewStateHelper.createRatingDrawable(new m.j2_2(), app, R.dimen.abc_star_small);
        assertEquals(3, stars.getNumberOfLayers());
        BitmapDrawable background = (BitmapDrawable) stars.findDrawableByLayerId(android.R.id.background);
        BitmapDrawable half = (BitmapDrawable) stars.findDrawableByLayerId(android.R.id.secondaryProgress);
        BitmapDrawable progress = (BitmapDrawable) stars.findDrawableByLayerId(android.R.id.progress);
        assertSame(progress, stars.getDrawable(2));
        assertEquals(size, background.getBitmap().getWidth());
        assertEquals(size, half.getBitmap().getHeight());
        assertSame(background.getBitmap(), progress.getBitmap());
        assertEquals(Shader.TileMode.REPEAT, progress.getTileModeX());
        assertNull(background.getTileModeX());
    }

    @Test
    public void ratingDrawableKeepsStarsThatHaveTheSize() {
        int size = app.getResources().getDimensionPixelSize(R.dimen.abc_star_small);
        BitmapDrawable star = new BitmapDrawable(app.getResources(), Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888));
        BitmapDrawable half = new BitmapDrawable(app.getResources(), Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888));
        m.j2_2 sized = new m.j2_2() {
            @Override
            public Drawable c(Context context, int id) {
                return id == R.drawable.abc_star_black_48dp ? star : half;
            }
        };
        LayerDrawable stars = ViewStateHelper.createRatingDrawable(sized, app, R.dimen.abc_star_small);
        assertSame(star, stars.getDrawable(0));
        assertSame(half, stars.getDrawable(1));
        assertNotSame(star, stars.getDrawable(2));
        assertSame(star.getBitmap(), ((BitmapDrawable) stars.getDrawable(2)).getBitmap());
        assertNull(star.getTileModeX());
    }

    // Cache content index

    private q1.a_2 database;

    @After
    public void closeDatabase() {
        if (database != null) {
            database.close();
        }
    }

    private ViewStateHelper index(long uid) throws IOException {
        if (database == null) {
            database = new q1.a_2(app);
        }
        ViewStateHelper index = new ViewStateHelper(database, app.getCacheDir());
        index.syncAtTime(uid);
        return index;
    }

    @Test
    public void cacheIndexCommittedIsReadBackByANewInstance() throws IOException {
        ViewStateHelper index = index(7);
        assertEquals(0, index.getOrCreateEntry("http://127.0.0.1/a").a);
        s1.k_2 second = index.getOrCreateEntry("http://127.0.0.1/b");
        second.e = new s1.o_2(Map.of("exo_len", new byte[]{1, 2, 3}));
        index.commitChanges();

        ViewStateHelper reread = index(7);
        assertEquals(0, reread.getEntry("http://127.0.0.1/a").a);
        assertEquals(1, reread.getEntry("http://127.0.0.1/b").a);
        assertEquals("http://127.0.0.1/b", ((SparseArray) reread.idToKey).get(1));
        assertArrayEquals(new byte[]{1, 2, 3}, reread.getEntry("http://127.0.0.1/b").e.b.get("exo_len"));
        assertTrue(reread.getEntry("http://127.0.0.1/a").e.b.isEmpty());
        assertNull(index(8).getEntry("http://127.0.0.1/a"));
    }

    @Test
    public void cacheIndexFreesNewIdsAtOnceAndStoredIdsAtCommit() throws IOException {
        ViewStateHelper index = index(1);
        index.getOrCreateEntry("a");
        index.removeEntryIfEmpty("a");
        assertEquals(0, index.getOrCreateEntry("b").a);
        index.commitChanges();
        index.removeEntryIfEmpty("b");
        assertNull(index.getEntry("b"));
        assertEquals(1, index.getOrCreateEntry("c").a);
        s1.k_2 busy = index.getOrCreateEntry("busy");
        busy.d_2.add("locked");
        index.removeEntryIfEmpty("busy");
        assertSame(busy, index.getEntry("busy"));
        index.commitChanges();
        SparseArray ids = (SparseArray) index.idToKey;
        assertTrue(ids.indexOfKey(0) < 0);

        ViewStateHelper reread = index(1);
        assertNull(reread.getEntry("b"));
        assertEquals(1, reread.getEntry("c").a);
        assertEquals(2, reread.getEntry("busy").a);

        // Past the largest id, the lowest free one is taken.
        ids.put(Integer.MAX_VALUE, "last");
        assertEquals(0, index.getOrCreateEntry("d").a);
        ids.put(Integer.MAX_VALUE - 1, "next to last");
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
        s1.k_2 moved = index(3).getEntry("old");
        assertEquals(5, moved.a);
        assertArrayEquals(new byte[]{9}, moved.e.b.get("k"));
    }

    @Test
    public void entriesReadBackAsWrittenAndBadSizesFail() throws IOException {
        byte[] big = new byte[10 * 1024 * 1024 + 3];
        big[big.length - 1] = 7;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ViewStateHelper.writeEntries(new s1.o_2(Map.of("big", big, "none", new byte[0])), new DataOutputStream(bytes));
        s1.o_2 read = ViewStateHelper.readEntries(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertArrayEquals(big, read.b.get("big"));
        assertEquals(0, read.b.get("none").length);

        // A repeated key keeps its last value.
        bytes.reset();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(2);
        out.writeUTF("k");
        out.writeInt(1);
        out.write(1);
        out.writeUTF("k");
        out.writeInt(1);
        out.write(2);
        read = ViewStateHelper.readEntries(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        assertArrayEquals(new byte[]{2}, read.b.get("k"));

        bytes.reset();
        out.writeInt(1);
        out.writeUTF("k");
        out.writeInt(-1);
        IOException bad = assertThrows(IOException.class,
                () -> ViewStateHelper.readEntries(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()))));
        assertEquals("Invalid value size: -1", bad.getMessage());
    }

    // Media period matching

    private static a1_2 timeline(Object... uids) {
        y0_2[] periods = new y0_2[uids.length];
        for (int index = 0; index < uids.length; index++) {
            // 20 s periods with an ad group at 5 s and a postroll.
            periods[index] = new y0_2().set(uids[index], 20_000_000, 0, 5_000_000, Long.MIN_VALUE);
        }
        return new a1_2(periods);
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
        e1_2 map = (e1_2) tracker.pendingRemovals;
        assertEquals(1, map.size());
        assertSame(first, map.get(playing));

        // p0 is not in the new timeline, so it keeps the timeline it had.
        tracker.idToKey = new z0_2(new Object[]{playing, new g0_2("gone", -1, -1, 2, 0)});
        tracker.updateFromTimeline(second);
        map = (e1_2) tracker.pendingRemovals;
        assertEquals(2, map.size());
        assertSame(first, map.get(playing));
        assertSame(second, map.get(current));
    }

    @Test
    public void matchingItemFollowsThePlayersPeriodAndAd() {
        a1_2 timeline = timeline("p0", "p1");
        x1.d0_2 player = new x1.d0_2(app, new x1.h1_2(timeline, new g0_2("p1", -1, -1, 3, -1), 2_000_000));
        g0_2 other = new g0_2("p0", -1, -1, 2, 0);
        g0_2 afterPostroll = new g0_2("p1", -1, -1, 3, 1);
        g0_2 beforeAd = new g0_2("p1", -1, -1, 3, 0);
        assertSame(beforeAd, ViewStateHelper.findMatchingItem(player, new z0_2(new Object[]{other, afterPostroll, beforeAd}), null, new y0_2()));
        player.m0 = new x1.h1_2(timeline, player.m0.b, 7_000_000);
        assertSame(afterPostroll, ViewStateHelper.findMatchingItem(player, new z0_2(new Object[]{beforeAd, afterPostroll}), null, new y0_2()));

        // While an ad plays, its group and index decide.
        player.m0 = new x1.h1_2(timeline, new g0_2("p1", 0, 1, 3, -1), 0);
        g0_2 ad = new g0_2("p1", 0, 1, 3, -1);
        assertSame(ad, ViewStateHelper.findMatchingItem(player, new z0_2(new Object[]{new g0_2("p1", 0, 0, 3, -1), ad}), null, new y0_2()));

        // The default counts only with no candidates, and only if it matches.
        assertSame(ad, ViewStateHelper.findMatchingItem(player, z0_2.p, ad, new y0_2()));
        assertNull(ViewStateHelper.findMatchingItem(player, z0_2.p, beforeAd, new y0_2()));
        assertNull(ViewStateHelper.findMatchingItem(player, new z0_2(new Object[]{beforeAd}), ad, new y0_2()));
    }

    // Media button disconnect

    private ViewStateHelper received() {
        ViewStateHelper[] made = new ViewStateHelper[1];
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                made[0] = new ViewStateHelper(context, intent, goAsync());
                made[0].title = new f_2(context, new ComponentName(context, "app.MediaService"), made[0]);
            }
        };
        app.registerReceiver(receiver, new IntentFilter(Intent.ACTION_MEDIA_BUTTON), Context.RECEIVER_NOT_EXPORTED);
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName()));
        idle();
        app.unregisterReceiver(receiver);
        return made[0];
    }

    @Test
    public void disconnectUnregistersAndFinishesTheBroadcast() {
        List<Message> service = new ArrayList<>();
        ViewStateHelper callback = received();
        android.support.v4.media.c_2 browser = ((f_2) callback.title).a;
        browser.f = new e_2(new Messenger(new Handler(Looper.getMainLooper(), message -> service.add(Message.obtain(message)))));
        browser.g = new Messenger(new Handler(Looper.getMainLooper()));
        callback.disconnectClient();
        idle();
        assertEquals(1, service.size());
        assertEquals(7, service.get(0).what);
        assertEquals(browser.g, service.get(0).replyTo);
        assertTrue(shadowOf((BroadcastReceiver.PendingResult) callback.storage).getFuture().isDone());
    }

    @Test
    public void disconnectFinishesWithoutAMessengerOrAfterARemoteError() {
        int[] sent = new int[1];
        e_2 failing = new e_2(null) {
            @Override
            public void N(int what, Bundle data, Messenger callbacks) throws RemoteException {
                sent[0]++;
                throw new RemoteException("service gone");
            }
        };
        ViewStateHelper noMessenger = received();
        ((f_2) noMessenger.title).a.f = failing;
        noMessenger.disconnectClient();
        assertEquals(0, sent[0]);
        assertTrue(shadowOf((BroadcastReceiver.PendingResult) noMessenger.storage).getFuture().isDone());

        ViewStateHelper failed = received();
        ((f_2) failed.title).a.f = failing;
        ((f_2) failed.title).a.g = new Messenger(new Handler(Looper.getMainLooper()));
        failed.disconnectClient();
        assertEquals(1, sent[0]);
        assertTrue(shadowOf((BroadcastReceiver.PendingResult) failed.storage).getFuture().isDone());
    }
}
