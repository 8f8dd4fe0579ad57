package app.storage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.fragment.app.l0_2;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.x_2;
import androidx.lifecycle.k0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.FileActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

import cue.SubtitleCue;
import json.JsonException;
import menu.MenuModel;
import provider.ContextHolder;
import recycler.RecyclerLayoutParams;
import service.Service;
import session.Session;
import session.SessionInfo;
import slot.Slot;
import subtitle.TimedCues;
import ui.IntList;
import ui.ToolbarController;
import ui.WindowDelegate;
import viewmodel.Initializer;
import widget.ValueHolder;

@RunWith(RobolectricTestRunner.class)
public class CacheHelperTest {

    /** Answers queries from ROWS: uri -> {_data, _display_name}. */
    public static class Rows extends ContentProvider {
        static final Map<String, String[]> ROWS = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            String[] row = ROWS.get(uri.toString());
            MatrixCursor cursor = new MatrixCursor(projection);
            if (row != null) {
                cursor.addRow(new Object[]{projection[0].equals("_data") ? row[0] : row[1]});
            }
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static void documentsProvider(String authority) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.packageName = authority;
        info.name = "Docs";
        shadowOf(App.instance.getPackageManager()).addOrUpdateProvider(info);
        shadowOf(App.instance.getPackageManager()).addIntentFilterForProvider(new ComponentName(authority, "Docs"),
                new IntentFilter("android.content.action.DOCUMENTS_PROVIDER"));
        ShadowContentResolver.registerProviderInternal(authority, new Rows());
    }

    @Test
    public void networkCacheFilesAreNamedWrittenAndFound() throws Exception {
        assertEquals("lottie_cache_httpsexamplecoma.json", CacheHelper.cacheFileName("https://example.com/a", CacheFormat.JSON, false));
        assertEquals("lottie_cache_a.temp.zip", CacheHelper.cacheFileName("a", CacheFormat.ZIP, true));
        char[] longKey = new char[300];
        Arrays.fill(longKey, 'k');
        assertTrue(CacheHelper.cacheFileName(new String(longKey), CacheFormat.GZIP, false).matches("lottie_cache_[0-9a-f]{32}\\.gz"));

        CacheHelper helper = new CacheHelper(new ContextHolder(App.instance), 0);
        File dir = new File(App.instance.getCacheDir(), "lottie_network_cache");
        Files.write(dir.toPath(), new byte[]{1});
        assertTrue(helper.getCacheDirectory().isDirectory());

        File temp = helper.writeTempCacheFile("u", new ByteArrayInputStream("abc".getBytes()), CacheFormat.GZIP);
        assertEquals(new File(dir, "lottie_cache_u.temp.gz"), temp);
        assertEquals("abc", new String(Files.readAllBytes(temp.toPath())));
        assertNull(helper.getCachedFile("u"));
        new File(dir, "lottie_cache_u.gz").createNewFile();
        new File(dir, "lottie_cache_u.zip").createNewFile();
        assertEquals("lottie_cache_u.zip", helper.getCachedFile("u").getName());
        new File(dir, "lottie_cache_u.json").createNewFile();
        assertEquals("lottie_cache_u.json", helper.getCachedFile("u").getName());
    }

    @Test
    public void contentUrisBecomePathsOrCopies() throws Exception {
        String root = Environment.getExternalStorageDirectory().toString();
        documentsProvider("com.android.externalstorage.documents");
        documentsProvider("com.android.providers.downloads.documents");
        documentsProvider("com.android.providers.media.documents");
        ShadowContentResolver.registerProviderInternal("media", new Rows());
        ShadowContentResolver.registerProviderInternal("notes", new Rows());

        assertEquals("/sdcard/a b.txt", CacheHelper.getPath(Uri.parse("file:///sdcard/a%20b.txt")));
        assertEquals(root + "/Movies/x.mp4", CacheHelper.getPath(Uri.parse(
                "content://com.android.externalstorage.documents/document/primary%3AMovies%2Fx.mp4")));
        assertEquals("/storage/1A2B/y", CacheHelper.getPath(Uri.parse(
                "content://com.android.externalstorage.documents/document/1A2B%3Ay")));
        assertEquals("/tmp/raw file", CacheHelper.getPath(Uri.parse(
                "content://com.android.providers.downloads.documents/document/raw%3A%2Ftmp%2Fraw%2520file")));
        Rows.ROWS.put("content://com.android.providers.downloads.documents/document/12", new String[]{null, "d.apk"});
        assertEquals(root + "/Download/d.apk", CacheHelper.getPath(Uri.parse(
                "content://com.android.providers.downloads.documents/document/12")));
        Rows.ROWS.put("content://media/external/images/media/5", new String[]{"/pics/5.jpg", null});
        assertEquals("/pics/5.jpg", CacheHelper.getPath(Uri.parse(
                "content://com.android.providers.media.documents/document/image%3A5")));
        Rows.ROWS.put("content://notes/1", new String[]{"/notes/1.txt", "1.txt"});
        assertEquals("/notes/1.txt", CacheHelper.getPath(Uri.parse("content://notes/1")));

        // no _data: the content is copied into the cache folder under its display name
        Uri noPath = Uri.parse("content://notes/2");
        Rows.ROWS.put(noPath.toString(), new String[]{null, "sub/two.txt"});
        shadowOf(App.instance.getContentResolver()).registerInputStream(noPath, new ByteArrayInputStream("two".getBytes()));
        File copy = new File(App.instance.getCacheDir(), "two.txt");
        assertEquals(copy.getAbsolutePath(), CacheHelper.getPath(noPath));
        assertEquals("two", new String(Files.readAllBytes(copy.toPath())));
        // a name that leaves the cache folder is refused
        Uri up = Uri.parse("content://notes/3");
        Rows.ROWS.put(up.toString(), new String[]{null, ".."});
        shadowOf(App.instance.getContentResolver()).registerInputStream(up, new ByteArrayInputStream("x".getBytes()));
        assertNull(CacheHelper.getPath(up));
        assertNull(CacheHelper.getPath(Uri.parse("http://host/x")));
    }

    @Test
    public void jsonReadsOneValueOfTheGivenType() throws Exception {
        Map map = (Map) new CacheHelper(Map.class, 0).fromJson(" {\"a\": [1, -2.5e1, \"q\\\"\\u0041\\n\", true, null], \"b\": {}}");
        assertEquals(Arrays.asList(1L, -25.0, "q\"A\n", true, null), map.get("a"));
        assertEquals(new HashMap<>(), map.get("b"));
        assertNull(new CacheHelper(Object.class, 0).fromJson("null"));
    }

    @Test
    public void jsonFaultsRaiseJsonException() {
        String[][] cases = {
                {"[1] 2", "Expected end of input, got 2 at line 1 column 5"},
                {"\"s\"", "JSON did not contain the correct type, expected Map."},
                {"[1 2]", "Expected ',' or a closing bracket, got 2"},
                {"[1,]", "Unexpected ]"},
                {"{\"a\":1,}", "Expected a name, got }"},
                {"{\"a\" 1}", "Expected ':', got 1"},
                {"[1}", "Expected ']', got }"},
                {"{\"a\"\n:tru}", "Unexpected 'tru' at line 2 column 4"},
                {"\"open", "Unterminated string"},
        };
        for (String[] c : cases) {
            try {
                new CacheHelper(Map.class, 0).fromJson(c[0]);
                fail(c[0]);
            } catch (JsonException e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith(c[1]));
            }
        }
    }

    static byte[] box(String type, byte[]... children) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] child : children) {
            body.write(child);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        if (!type.isEmpty()) {
            data.writeInt(8 + body.size());
            data.writeBytes(type);
        }
        data.write(body.toByteArray());
        return out.toByteArray();
    }

    static byte[] concat(byte[]... parts) throws Exception {
        return box("", parts);
    }

    @Test
    public void mp4WebvttBoxesBecomeCues() throws Exception {
        byte[] sample = concat(new byte[8], box("vttc",
                        box("sttg", "line:10% align:start size:50% position:bad".getBytes()),
                        box("payl", " <b>Hi</b> <c.y>&amp;</c> <00:01.000><i>bye &lt;3".getBytes(StandardCharsets.UTF_8))),
                box("vtte"),
                box("vttc", box("payl", "plain".getBytes())));
        List<Object> out = new ArrayList<>();
        CacheHelper parser = new CacheHelper(0);
        parser.parse(sample, 8, sample.length - 8, null, out::add);

        TimedCues timed = (TimedCues) out.get(0);
        assertEquals(-9223372036854775807L, timed.startTimeUs);
        assertEquals(2, timed.cues.size());
        SubtitleCue first = (SubtitleCue) timed.cues.get(0);
        assertEquals("Hi & bye <3", first.text.toString());
        Spanned spans = (Spanned) first.text;
        StyleSpan[] styles = spans.getSpans(0, spans.length(), StyleSpan.class);
        assertEquals(Typeface.BOLD, styles[0].getStyle());
        assertEquals(0, spans.getSpanStart(styles[0]));
        assertEquals(2, spans.getSpanEnd(styles[0]));
        assertEquals(Typeface.ITALIC, styles[1].getStyle());
        assertEquals(5, spans.getSpanStart(styles[1]));
        assertEquals(0.1f, first.line, 1e-6);
        assertEquals(SubtitleCue.LINE_TYPE_FRACTION, first.lineType);
        assertEquals(Layout.Alignment.ALIGN_NORMAL, first.textAlignment);
        assertEquals(0f, first.position, 0);
        assertEquals(0.5f, first.size, 1e-6);
        SubtitleCue second = (SubtitleCue) timed.cues.get(1);
        assertEquals("plain", second.text.toString());
        assertEquals(Layout.Alignment.ALIGN_CENTER, second.textAlignment);
        assertEquals(0.5f, second.position, 0);

        try {
            parser.parse(new byte[]{0, 0, 0, 8}, 0, 4, null, out::add);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Incomplete Mp4Webvtt Top Level box header found.", e.getMessage());
        }
    }

    @Test
    public void openDocumentUsesAPickerOnlyWhenOneResolves() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CacheHelper helper = new CacheHelper(new androidx.activity.result.c_2(activity, 7), 0);
        helper.openDocument(new String[]{"text/plain"});
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(new ComponentName(App.instance, FileActivity.class), started.getComponent());

        IntentFilter filter = new IntentFilter("android.intent.action.OPEN_DOCUMENT");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory("android.intent.category.OPENABLE");
        filter.addDataType("*/*");
        ComponentName picker = new ComponentName("com.android.documentsui", "Picker");
        shadowOf(App.instance.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(App.instance.getPackageManager()).addIntentFilterForActivity(picker, filter);
        helper.openDocument(new String[]{"text/plain"});
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, chooser.requestCode);
        Intent inner = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"text/plain"}, inner.getStringArrayExtra("android.intent.extra.MIME_TYPES"));
    }

    static class Recorder extends x_2 {
        int[] got;

        @Override
        public void L(int requestCode, int resultCode, Intent data) {
            got = new int[]{requestCode, resultCode};
        }
    }

    @Test
    public void activityResultGoesToTheFragmentOfTheOldestLaunch() {
        p0_2 manager = new p0_2();
        Recorder older = new Recorder();
        Recorder newer = new Recorder();
        // a child manager's fragment is found too
        manager.c.active.put(newer.who, newer);
        newer.B().c.active.put(older.who, older);
        manager.D.push(new l0_2(older.who, 1));
        manager.D.push(new l0_2(newer.who, 2));
        CacheHelper helper = new CacheHelper(manager, 0);

        helper.f(new androidx.activity.result.a_2(Activity.RESULT_OK, null));
        assertArrayEquals(new int[]{1, Activity.RESULT_OK}, older.got);
        assertNull(newer.got);

        manager.c.active.clear();
        helper.f(new androidx.activity.result.a_2(Activity.RESULT_OK, null));
        assertNull(newer.got);
        helper.f(new androidx.activity.result.a_2(Activity.RESULT_OK, null));
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FragmentManager")) {
            logs.add(item.msg);
        }
        assertEquals("Activity result delivered for unknown Fragment " + newer.who, logs.get(0));
        assertTrue(logs.get(1).startsWith("No Activities were started for result for "));
    }

    @Test
    public void recyclerBoundsCountMarginsAndDecorations() {
        RecyclerView recycler = new RecyclerView(App.instance);
        recycler.setPadding(3, 0, 4, 0);
        View child = new View(App.instance);
        RecyclerLayoutParams params = new RecyclerLayoutParams(50, 10);
        params.leftMargin = 5;
        params.rightMargin = 6;
        params.decorInsets.set(1, 0, 2, 0);
        recycler.addView(child, params);
        recycler.layout(0, 0, 100, 20);
        child.layout(10, 0, 60, 10);
        CacheHelper bounds = new CacheHelper(new androidx.recyclerview.widget.a_2(recycler), 0);

        assertSame(child, bounds.getChildAt(0));
        assertEquals(10 - 1 - 5, bounds.getChildStart(child));
        assertEquals(60 + 2 + 6, bounds.getChildEnd(child));
        assertEquals(3, bounds.getParentStart());
        assertEquals(100 - 4, bounds.getParentEnd());

        List<View> detached = new ArrayList<>();
        recycler.childListeners.add(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) { }
            public void onViewDetachedFromWindow(View v) { detached.add(v); }
        });
        child.startAnimation(new AlphaAnimation(0, 1));
        new CacheHelper(recycler, 0).removeViewAt(0);
        assertEquals(Arrays.asList(child), detached);
        assertNull(child.getAnimation());
        assertEquals(0, recycler.getChildCount());
    }

    @Test
    public void menuCallbacksReachTheWindowCallback() {
        List<String> calls = new ArrayList<>();
        boolean[] prepare = {true};
        Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{Window.Callback.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + " " + args[0]);
                    return method.getReturnType() == boolean.class ? prepare[0] : null;
                });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getWindow().setCallback(callback);
        MenuModel menu = new MenuModel(activity);
        CacheHelper delegate = new CacheHelper(new WindowDelegate(activity.getWindow()), 0);
        delegate.onCloseMenu(menu, true);
        assertTrue(delegate.onOpenSubMenu(menu));
        assertEquals(Arrays.asList("onPanelClosed 108", "onMenuOpened 108"), calls);

        calls.clear();
        CacheHelper toolbar = new CacheHelper(new ToolbarController(new Toolbar(activity), callback), 0);
        toolbar.onMenuModeChange(menu);
        prepare[0] = false;
        toolbar.onMenuModeChange(menu);
        assertEquals(Arrays.asList("onPreparePanel 0", "onMenuOpened 108", "onPreparePanel 0"), calls);
        assertFalse(toolbar.onMenuItemSelected(menu, null));
    }

    @Test
    public void factoriesSlotsListsAndSessions() {
        ValueHolder values = new ValueHolder();
        values.first = new source.Source() { };
        values.fifth = new service.ServiceModule() { };
        values.seventh = new dispatch.Dispatcher() { };
        Service service = (Service) new CacheHelper(values, 0).create();
        assertSame(values.first, service.first);
        assertSame(values.fifth, service.fifth);
        assertSame(values.seventh, service.dispatcher);

        CacheHelper models = new CacheHelper(new Initializer[]{new Initializer(String.class)});
        assertTrue(models.k(String.class, null) instanceof k0_2);
        try {
            models.k(Integer.class, null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("No initializer set for given class java.lang.Integer", e.getMessage());
        }

        CacheHelper slots = new CacheHelper(13);
        Slot a = new Slot(), b = new Slot(), c = new Slot(), d = new Slot();
        for (Slot s : new Slot[]{a, b, c, d}) {
            slots.shiftSlots(s);
        }
        assertArrayEquals(new Slot[]{d, c, b}, (Slot[]) slots.delegate);

        CacheHelper ints = new CacheHelper(27);
        for (int i = 0; i < 5; i++) {
            ints.addIfSelected(i, i % 2 == 0);
        }
        IntList list = (IntList) ints.delegate;
        assertArrayEquals(new int[]{0, 2, 4}, Arrays.copyOf(list.content, list.size));

        SessionInfo cast = new SessionInfo(1, "s1");
        CacheHelper sessions = new CacheHelper(6);
        sessions.updateSessionsList(new ArrayList<>(Arrays.asList(new SessionInfo(0, "s0"), cast)));
        assertSame(cast, ((Session) sessions.delegate).info);
        // a type-1 session that cannot be opened leaves none
        sessions.updateSessionsList(new ArrayList<>(Arrays.asList(new SessionInfo(1, null))));
        assertNull(sessions.delegate);

        assertEquals("<tag>", new CacheHelper("tag", 3).toString());
        FrameLayout root = new FrameLayout(App.instance);
        assertSame(root, new CacheHelper(root, 0).getRoot());
    }
}
