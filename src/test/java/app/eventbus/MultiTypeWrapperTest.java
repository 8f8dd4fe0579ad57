package app.eventbus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.biometric.FingerprintDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.android.internal.view.menu.MenuPresenter;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

import collect.ListBuilder;
import core.Settings;
import diff.DiffSnapshot;
import factory.Product;
import input.EditTextHelper;
import menu.*;
import model.Item;
import multimap.EntryCollector;
import shared.PagerActions;
import shared.ValuePair;
import source.Client;
import actionbar.ToolbarController;
import widget.ActionMenuController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeWrapperTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<String> calls = new ArrayList<>();

    // An implementation of a framework interface that records each call by name.
    <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.add(m.getName());
            return m.getReturnType() == boolean.class ? (Object) true : null;
        }));
    }

    static List<Object> values(MultiTypeWrapper headers, String name) {
        ListBuilder b = (ListBuilder) ((EntryCollector) headers.target).entries.get(name);
        return b == null ? null : Arrays.asList(Arrays.copyOf(b.contents, b.size));
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void rtspHeadersKeepStandardNamesAndEveryValueInOrder() {
        MultiTypeWrapper request = new MultiTypeWrapper("Player/1", null, 3);
        assertEquals(List.of("User-Agent", "CSeq"), new ArrayList<>(((EntryCollector) request.target).entries.keySet()));
        assertEquals(List.of("3"), values(request, "CSeq"));
        assertEquals(List.of("s1"), values(new MultiTypeWrapper("Player/1", "s1", 4), "Session"));

        MultiTypeWrapper reply = new MultiTypeWrapper(21);
        reply.addHeaders(List.of("cseq: 7", "no colon here", "X-Time:12:30", " via : a ", "VIA:b"));
        assertEquals(List.of("CSeq", "X-Time", "Via"), new ArrayList<>(((EntryCollector) reply.target).entries.keySet()));
        assertEquals(List.of("7"), values(reply, "CSeq"));
        assertEquals(List.of("12:30"), values(reply, "X-Time"));
        assertEquals(List.of("a", "b"), values(reply, "Via"));
    }

    @Test
    public void scriptTextIsCachedButEmptyTextIsFetchedAgain() throws Exception {
        AtomicInteger scriptHits = new AtomicInteger(), emptyHits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            boolean empty = ex.getRequestURI().getPath().equals("/empty.js");
            (empty ? emptyHits : scriptHits).incrementAndGet();
            byte[] body = (empty ? "" : "var web = 3;").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            MultiTypeWrapper cache = new MultiTypeWrapper(24);
            assertEquals("var web = 3;", cache.resolveCachedUrl(base + "/web.js"));
            assertEquals("var web = 3;", cache.resolveCachedUrl(base + "/web.js"));
            assertEquals(1, scriptHits.get());
            assertEquals("", cache.resolveCachedUrl(base + "/empty.js"));
            assertEquals("", cache.resolveCachedUrl(base + "/empty.js"));
            assertEquals(2, emptyHits.get());
            assertEquals("var a = 1;", cache.resolveCachedUrl("assets://js/a.js"));
            assertEquals("var lib = 2;", cache.resolveCachedUrl("lib/util.js"));
            assertNull(cache.resolveCachedUrl("ftp://elsewhere/x.js"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void diffingAsksTheItemsAndHoldsTheNullRules() {
        Item a = new Item("1", "News"), renamed = new Item("1", "Sport"), b = new Item("2", "News");
        DiffSnapshot snapshot = new DiffSnapshot(Arrays.asList(a, a, null, null), Arrays.asList(renamed, b, null, a),
                new DiffSnapshot.Owner(new DiffSnapshot.Config(null)));
        MultiTypeWrapper diff = new MultiTypeWrapper(snapshot, 0);
        assertTrue(diff.areItemsTheSame(0, 0));
        assertFalse(diff.areContentsTheSame(0, 0));
        assertFalse(diff.areItemsTheSame(1, 1));
        assertTrue(diff.areItemsTheSame(2, 2));
        assertTrue(diff.areContentsTheSame(2, 2));
        assertFalse(diff.areItemsTheSame(2, 3));
        assertThrows(AssertionError.class, () -> diff.areContentsTheSame(2, 3));
        diff.checkItemPair(0, 0);
        assertThrows(AssertionError.class, () -> diff.checkItemPair(3, 2));
    }

    static class DismissView extends FrameLayout implements DialogInterface.OnDismissListener {
        boolean dismissed;

        DismissView(Context context) {
            super(context);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            dismissed = true;
        }
    }

    @Test
    public void dialogShowsTheViewAndTellsItOfTheDismiss() {
        Activity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        DismissView view = new DismissView(activity);
        Dialog dialog = (Dialog) new MultiTypeWrapper(view).target;
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isAttachedToWindow());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.dismissed);
    }

    @Test
    public void fingerprintHelpIsResetTwoSecondsAfterTheLastMessage() {
        FingerprintDialogFragment fragment = new FingerprintDialogFragment();
        fragment.mHelpMessageView = new TextView(context);
        MultiTypeWrapper help = new MultiTypeWrapper(fragment, 3);
        help.onChanged("Too fast");
        idle(1000);
        help.onChanged("Try again");
        idle(1500);
        assertEquals("Try again", fragment.mHelpMessageView.getText().toString());
        idle(500);
        assertEquals("Touch the fingerprint sensor", fragment.mHelpMessageView.getText().toString());
    }

    @Test
    public void dialogFragmentViewBecomesTheDialogContentOnlyWhenShownAsDialog() {
        DialogFragment fragment = new DialogFragment();
        fragment.mView = new View(context);
        fragment.mDialog = new Dialog(context);
        MultiTypeWrapper observer = new MultiTypeWrapper(fragment, 0);
        observer.onChanged(null);
        fragment.mShowsDialog = false;
        observer.onChanged(fragment);
        assertNull(fragment.mView.getParent());
        fragment.mShowsDialog = true;
        observer.onChanged(fragment);
        assertNotNull(fragment.mView.getParent());
        assertThrows(IllegalStateException.class, () -> observer.onChanged(fragment));
    }

    static class AskingFragment extends Fragment {
        int requestCode;
        String[] permissions;
        int[] grants;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grants = grantResults;
        }
    }

    @Test
    public void permissionResultsGoToTheOldestLaunchedFragment() {
        FragmentManager manager = new FragmentManager();
        AskingFragment first = new AskingFragment(), second = new AskingFragment();
        manager.mFragmentStore.mActive.put(first.mWho, first);
        manager.mFragmentStore.mActive.put(second.mWho, second);
        manager.mLaunchedFragments.add(new FragmentManager.LaunchedFragmentInfo(first.mWho, 7));
        manager.mLaunchedFragments.add(new FragmentManager.LaunchedFragmentInfo(second.mWho, 8));
        MultiTypeWrapper callback = new MultiTypeWrapper(manager, 0);
        Map<String, Boolean> result = new LinkedHashMap<>();
        result.put("android.permission.CAMERA", true);
        result.put("android.permission.RECORD_AUDIO", false);
        callback.onActivityResult(result);
        assertEquals(7, first.requestCode);
        assertArrayEquals(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, first.permissions);
        assertArrayEquals(new int[]{0, -1}, first.grants);
        assertNull(second.grants);

        manager.mLaunchedFragments.clear();
        callback.onActivityResult(result);
        assertTrue(ShadowLog.getLogsForTag("FragmentManager").stream().anyMatch(l -> l.msg.startsWith("No permissions were requested")));
    }

    @Test
    public void menusTrackSubmenusCloseRootsAndDelayHover() {
        MenuModel root = new MenuModel(context);
        MenuItem opener = root.add(0, 42, 0, "More");
        SubMenuModel sub = new SubMenuModel(context, root, new MenuEntry(opener));
        MenuPresenter rootPresenter = recorder(MenuPresenter.class);
        root.addMenuPresenter(rootPresenter);
        calls.clear();

        ActionMenuController outer = new ActionMenuController();
        ActionMenuController presenter = new ActionMenuController();
        presenter.menu = root;
        presenter.callback = new MultiTypeWrapper(outer, 0);
        MultiTypeWrapper menus = new MultiTypeWrapper(presenter, 0);
        assertFalse(menus.onSubMenuSelected(root));
        assertEquals(0, presenter.openSubMenuId);
        assertFalse(menus.onSubMenuSelected(sub));
        assertEquals(42, presenter.openSubMenuId);
        assertEquals(42, outer.openSubMenuId);

        // The root closes once for this controller and once more for the outer one it forwards to.
        menus.onCloseMenu(sub, true);
        assertEquals(List.of("onCloseMenu", "onCloseMenu"), calls);

        CascadingPopup popup = new CascadingPopup();
        MenuModel next = new MenuModel(context);
        MenuPresenter nextPresenter = recorder(MenuPresenter.class);
        next.addMenuPresenter(nextPresenter);
        popup.showingMenus.add(new ShowingMenu(root));
        popup.showingMenus.add(new ShowingMenu(next));
        MultiTypeWrapper hover = new MultiTypeWrapper(popup, 0);
        calls.clear();
        hover.dispatchMenuItemSelected(root, new MenuEntry(opener));
        hover.onMenuItemActionDone(root, opener);
        idle(300);
        assertEquals(List.of(), calls);
        hover.dispatchMenuItemSelected(new MenuModel(context), new MenuEntry(opener));
        assertFalse(popup.hoverHandler.hasMessagesOrCallbacks());
        hover.dispatchMenuItemSelected(root, new MenuEntry(opener));
        idle(199);
        assertEquals(List.of(), calls);
        idle(1);
        assertEquals(List.of("onCloseMenu"), calls);

        ToolbarController toolbar = new ToolbarController();
        toolbar.windowCallback = recorder(Window.Callback.class);
        calls.clear();
        assertTrue(new MultiTypeWrapper(toolbar, 0).onMenuItemClick(opener));
        assertEquals(List.of("onMenuItemSelected"), calls);
    }

    @Test
    public void previousPageMovesBackUnlessUserInputIsOff() {
        ViewPager2 pager = new ViewPager2(context);
        for (int i = 0; i < 3; i++) pager.addView(new View(context));
        pager.b(2);
        PagerActions actions = new PagerActions();
        actions.pager = pager;
        MultiTypeWrapper command = new MultiTypeWrapper(actions, 0);
        assertTrue(command.onClickPrevious(pager));
        assertEquals(1, pager.getCurrentItem());
        pager.mUserInputEnabled = false;
        assertTrue(command.onClickPrevious(pager));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void drmKeysAndCodecBuffers() throws Exception {
        byte[] key = {1, 2, 3};
        MultiTypeWrapper drm = new MultiTypeWrapper(key);
        assertSame(key, drm.getKeyResponse(UUID.randomUUID(), null));
        assertThrows(UnsupportedOperationException.class, () -> drm.getProvisionResponse(null));
        assertThrows(NullPointerException.class, () -> new MultiTypeWrapper((byte[]) null));

        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/raw");
        codec.configure(MediaFormat.createAudioFormat("audio/raw", 44100, 2), null, null, 0);
        codec.start();
        MultiTypeWrapper queue = new MultiTypeWrapper(codec, 0);
        queue.start();
        int index = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(index).put(new byte[]{9, 8, 7});
        queue.queueInputBuffer(index, 3, 5000L, 0);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (codec.dequeueOutputBuffer(info, 0) < 0) {
        }
        assertEquals(3, info.size);
        assertEquals(5000L, info.presentationTimeUs);
        codec.release();

        assertEquals(0x87654321, MultiTypeWrapper.packNibbles(1, 2, 3, 4, 5, 6, 7, 8));
        Settings settings = new Settings();
        Client client = new Client();
        Product product = (Product) new MultiTypeWrapper(new ValuePair(settings, client), 0).create();
        assertSame(settings, product.settings);
        assertSame(client, product.client);
        AudioAttributes attributes = (AudioAttributes) new MultiTypeWrapper(new audio.AudioSettings()).target;
        assertEquals(AudioAttributes.USAGE_MEDIA, attributes.getUsage());
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_ALL, attributes.getAllowedCapturePolicy());
        EditText edit = new EditText(context);
        assertSame(edit, ((EditTextHelper) new MultiTypeWrapper(edit).target).editText);
    }
}
