/*
 * Robolectric tests of MultiTypeWrapper, whose constructor arguments pick its role: RTSP headers,
 * script caching, list diffing, dialogs, fingerprint help, permission results, menu callbacks,
 * pager actions, and DRM and factory helpers. Proxies made by recorder add the name of each called
 * method to calls, and held keeps those proxies reachable. idle advances the main looper so posted
 * and delayed work runs before the assertions.
 */
package app.eventbus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.appcompat.view.menu.*;
import androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.biometric.FingerprintDialogFragment;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.*;
import androidx.viewpager2.widget.ViewPager2;

import com.android.internal.view.menu.MenuPresenter;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.google.common.collect.ImmutableListMultimap;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.*;

import factory.Product;
import model.Item;
import shared.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeWrapperTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<String> calls = new ArrayList<>();
    final List<Object> held = new ArrayList<>();

    // Records each call by name; held, as menus keep their presenters weakly.
    <T> T recorder(Class<T> type) {
        // Boolean methods answer true and all others null, so boolean checks on a recorder pass.
        T proxy = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.add(m.getName());
            return m.getReturnType() == boolean.class ? (Object) true : null;
        }));
        held.add(proxy);
        return proxy;
    }

    /**
     * Builds the wrapper's header builder into a map string, such as "{User-Agent=[P], CSeq=[3]}".
     */
    static String headers(MultiTypeWrapper h) {
        return ((ImmutableListMultimap.Builder<?, ?>) h.target).build().toString();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void rtspHeadersKeepStandardNamesAndEveryValueInOrder() {
        // Requests get User-Agent and CSeq, plus Session only when a session id is given. Each
        // parsed line is split at its first colon and trimmed, and names take their standard case
        // ("cseq" becomes CSeq, "VIA" becomes Via). Lines without a colon are dropped, and a
        // repeated name keeps every value in order.
        assertEquals("{User-Agent=[P], CSeq=[3]}", headers(new MultiTypeWrapper("P", null, 3)));
        assertEquals("{User-Agent=[P], CSeq=[4], Session=[s]}", headers(new MultiTypeWrapper("P", "s", 4)));
        MultiTypeWrapper reply = new MultiTypeWrapper(21);
        reply.addHeaders(List.of("cseq: 7", "no colon", "X-Time:12:30", " via : a ", "VIA:b"));
        assertEquals("{CSeq=[7], X-Time=[12:30], Via=[a, b]}", headers(reply));
    }

    @Test
    public void scriptTextIsCachedButEmptyTextIsFetchedAgain() throws Exception {
        List<String> hits = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            hits.add(ex.getRequestURI().getPath());
            byte[] body = ex.getRequestURI().getPath().equals("/e") ? new byte[0] : "w".getBytes();
            // A length of -1 tells HttpServer that the response has no body.
            ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        MultiTypeWrapper cache = new MultiTypeWrapper(24);
        // Over two rounds, "/w" is fetched once but "/e" twice, so only non-empty text is kept.
        for (int i = 0; i < 2; i++) {
            assertEquals("w", cache.resolveCachedUrl(base + "/w"));
            assertEquals("", cache.resolveCachedUrl(base + "/e"));
        }
        server.stop(0);
        assertEquals(List.of("/w", "/e", "/e"), hits);
        assertEquals("var a = 1;", cache.resolveCachedUrl("assets://js/a.js"));
        assertEquals("var lib = 2;", cache.resolveCachedUrl("lib/util.js"));
    }

    @Test
    public void diffingAsksTheItemsAndHoldsTheNullRules() {
        // Items match on their first value ("1" with "1", but not "1" with "2") and compare
        // contents on the second, so pair 0,0 is the same item with changed contents. Two nulls
        // are the same in both senses. A null against an item is not the same item, and asking for
        // its contents, or checking that pair, fails an assertion.
        AsyncListDiffer.DiffSnapshot snapshot = new AsyncListDiffer.DiffSnapshot(Arrays.asList(new Item("1", "News"), null), Arrays.asList(new Item("1", "Sport"), new Item("2", "News"), null),
                new AsyncListDiffer(new AsyncDifferConfig(null)));
        MultiTypeWrapper diff = new MultiTypeWrapper(snapshot, 0);
        assertTrue(diff.areItemsTheSame(0, 0));
        assertFalse(diff.areContentsTheSame(0, 0));
        assertFalse(diff.areItemsTheSame(0, 1));
        assertTrue(diff.areItemsTheSame(1, 2));
        assertTrue(diff.areContentsTheSame(1, 2));
        assertFalse(diff.areItemsTheSame(1, 0));
        assertThrows(AssertionError.class, () -> diff.areContentsTheSame(1, 0));
        diff.checkItemPair(0, 0);
        assertThrows(AssertionError.class, () -> diff.checkItemPair(1, 0));
    }

    /**
     * Records that it was told of the dialog's dismissal.
     */
    static class DismissView extends FrameLayout implements DialogInterface.OnDismissListener {
        boolean dismissed;

        DismissView(Context context) {
            super(context);
        }

        public void onDismiss(DialogInterface dialog) {
            dismissed = true;
        }
    }

    @Test
    public void dialogShowsTheViewAndTellsItOfTheDismiss() {
        // Built in a real activity so the dialog can show; idle(0) runs the posted work, so attach
        // and dismiss have both happened.
        DismissView view = new DismissView(Robolectric.buildActivity(LiveActivity.class).setup().get());
        Dialog dialog = (Dialog) new MultiTypeWrapper(view).target;
        dialog.show();
        idle(0);
        assertTrue(view.isAttachedToWindow());
        dialog.dismiss();
        idle(0);
        assertTrue(view.dismissed);
    }

    @Test
    public void fingerprintHelpIsResetTwoSecondsAfterTheLastMessage() {
        FingerprintDialogFragment fragment = new FingerprintDialogFragment();
        fragment.mHelpMessageView = new TextView(context);
        MultiTypeWrapper help = new MultiTypeWrapper(fragment, 3);
        // Each message restarts a 2 s timer: "Try again" arrives at 1000 ms and still shows at
        // 2999 ms, and at 3000 ms, 2000 ms after it, the default prompt returns.
        help.onChanged("Too fast");
        idle(1000);
        help.onChanged("Try again");
        idle(1999);
        assertEquals("Try again", fragment.mHelpMessageView.getText().toString());
        idle(1);
        assertEquals("Touch the fingerprint sensor", fragment.mHelpMessageView.getText().toString());
    }

    @Test
    public void dialogFragmentViewBecomesTheDialogContentOnlyWhenShownAsDialog() {
        DialogFragment fragment = new DialogFragment();
        fragment.mView = new View(context);
        fragment.mDialog = new Dialog(context);
        MultiTypeWrapper observer = new MultiTypeWrapper(fragment, 0);
        // A null change is ignored. The view joins the dialog only while mShowsDialog is set, and
        // a further change after it has joined throws.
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
        String got;

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            got = requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults);
        }
    }

    @Test
    public void permissionResultsGoToTheOldestLaunchedFragment() {
        FragmentManager manager = new FragmentManager();
        AskingFragment first = new AskingFragment(), second = new AskingFragment();
        for (AskingFragment f : List.of(first, second)) {
            manager.mFragmentStore.mActive.put(f.mWho, f);
            manager.mLaunchedFragments.add(new FragmentManager.LaunchedFragmentInfo(f.mWho, f == first ? 7 : 8));
        }
        MultiTypeWrapper callback = new MultiTypeWrapper(manager, 0);
        // A TreeMap fixes the order as A then B; true maps to 0 (PERMISSION_GRANTED) and false to
        // -1 (PERMISSION_DENIED).
        Map<String, Boolean> result = new TreeMap<>(Map.of("A", true, "B", false));
        callback.onActivityResult(result);
        // Only the oldest launched entry, first with request code 7, receives the result; with no
        // entries left, the manager only logs.
        assertEquals("7 [A, B] [0, -1]", first.got);
        assertNull(second.got);
        manager.mLaunchedFragments.clear();
        callback.onActivityResult(result);
        assertTrue(ShadowLog.getLogsForTag("FragmentManager").stream().anyMatch(l -> l.msg.startsWith("No permissions were requested")));
    }

    @Test
    public void menusTrackSubmenusCloseRootsAndDelayHover() {
        MenuBuilder root = new MenuBuilder(context);
        MenuItem opener = root.add(0, 42, 0, "More");
        MenuItemImpl entry = new MenuItemImpl(opener);
        SubMenuBuilder sub = new SubMenuBuilder(context, root, entry);
        root.addMenuPresenter(recorder(MenuPresenter.class));
        ActionMenuPresenter outer = new ActionMenuPresenter(), presenter = new ActionMenuPresenter();
        presenter.menu = root;
        presenter.callback = new MultiTypeWrapper(outer, 0);
        MultiTypeWrapper menus = new MultiTypeWrapper(presenter, 0);
        // A root menu is not handled as a submenu. For sub, both the presenter and the outer
        // callback it forwards to record the opening item's id 42, yet the call still returns
        // false.
        assertFalse(menus.onSubMenuSelected(root));
        assertFalse(menus.onSubMenuSelected(sub));
        assertEquals(42, presenter.openSubMenuId);
        assertEquals(42, outer.openSubMenuId);
        calls.clear();
        // The root closes here and again in the outer controller it forwards to.
        menus.onCloseMenu(sub, true);
        assertEquals(List.of("onCloseMenu", "onCloseMenu"), calls);

        CascadingMenuPopup popup = new CascadingMenuPopup();
        MenuBuilder next = new MenuBuilder(context);
        next.addMenuPresenter(recorder(MenuPresenter.class));
        popup.showingMenus.add(new CascadingMenuInfo(root));
        popup.showingMenus.add(new CascadingMenuInfo(next));
        MultiTypeWrapper hover = new MultiTypeWrapper(popup, 0);
        // Hover enter and then exit on the same item leaves nothing pending, and a menu that is
        // not showing posts nothing. A plain enter on root posts a close that a recorder sees only
        // after exactly 200 ms.
        hover.onItemHoverEnter(root, entry);
        hover.onItemHoverExit(root, opener);
        assertFalse(popup.hoverHandler.hasMessagesOrCallbacks());
        hover.onItemHoverEnter(new MenuBuilder(context), entry);
        assertFalse(popup.hoverHandler.hasMessagesOrCallbacks());
        calls.clear();
        hover.onItemHoverEnter(root, entry);
        idle(199);
        assertEquals(List.of(), calls);
        idle(1);
        assertEquals(List.of("onCloseMenu"), calls);
    }

    @Test
    public void previousPageMovesBackUnlessUserInputIsOff() {
        ViewPager2 pager = new ViewPager2(context);
        pager.addView(new View(context));
        pager.addView(new View(context));
        pager.setCurrentItem(1);
        ViewPager2.PageAwareAccessibilityProvider actions = new ViewPager2.PageAwareAccessibilityProvider();
        actions.pager = pager;
        MultiTypeWrapper command = new MultiTypeWrapper(actions, 0);
        // With user input off, the previous-page action still reports success but stays on page 1;
        // with it on, the pager moves to page 0.
        pager.mUserInputEnabled = false;
        assertTrue(command.perform(pager));
        assertEquals(1, pager.getCurrentItem());
        pager.mUserInputEnabled = true;
        assertTrue(command.perform(pager));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void drmKeysPackedNibblesAndFactories() {
        byte[] key = {1};
        MultiTypeWrapper drm = new MultiTypeWrapper(key);
        // Key requests return the given array itself, and provisioning is unsupported. packNibbles
        // puts its first argument in the lowest four bits and the eighth in the highest, so 1 to 8
        // gives 0x87654321. The pair's factory builds a Product whose client is pair.second, and
        // media3's default audio attributes convert to the platform's media usage.
        assertSame(key, drm.getKeyResponse(null, null));
        assertThrows(UnsupportedOperationException.class, () -> drm.getProvisionResponse(null));
        assertEquals(0x87654321, MultiTypeWrapper.packNibbles(1, 2, 3, 4, 5, 6, 7, 8));
        ValuePair pair = new ValuePair(new core.Settings(), new source.Client());
        assertSame(pair.second, ((Product) new MultiTypeWrapper(pair, 0).create()).client);
        assertEquals(AudioAttributes.USAGE_MEDIA, ((AudioAttributes) new MultiTypeWrapper(new androidx.media3.common.AudioAttributes()).target).getUsage());
    }
}
