package app.storage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.ProviderInfo;
import android.database.*;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.text.*;
import android.text.style.StyleSpan;
import android.view.*;
import android.view.animation.AlphaAnimation;
import android.widget.*;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.FileActivity;

import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import cue.SubtitleCue;
import json.JsonException;
import menu.MenuModel;
import recycler.RecyclerLayoutParams;
import session.*;
import slot.Slot;
import subtitle.TimedCues;
import ui.*;
import viewmodel.Initializer;
import widget.ValueHolder;

@RunWith(RobolectricTestRunner.class)
public class CacheHelperTest {

    /** Answers a query from ROWS: uri -> {_data, _display_name}. */
    public static class Rows extends ContentProvider {
        static final Map<String, String[]> ROWS = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            String[] row = ROWS.get(uri.toString());
            MatrixCursor cursor = new MatrixCursor(projection);
            if (row != null) {
                cursor.addRow(new Object[]{row[projection[0].equals("_data") ? 0 : 1]});
            }
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static String path(String uri, String data, String name) {
        Rows.ROWS.put(uri, new String[]{data, name});
        return CacheHelper.getPath(Uri.parse(uri));
    }

    @Test
    public void networkCacheFilesAreNamedWrittenAndFound() throws Exception {
        assertEquals("lottie_cache_httpsexamplecoma.json", CacheHelper.cacheFileName("https://example.com/a", CacheFormat.JSON, false));
        assertEquals("lottie_cache_a.temp.zip", CacheHelper.cacheFileName("a", CacheFormat.ZIP, true));
        assertTrue(CacheHelper.cacheFileName("k".repeat(300), CacheFormat.GZIP, false).matches("lottie_cache_[0-9a-f]{32}\\.gz"));

        CacheHelper helper = new CacheHelper(new provider.ContextHolder(App.instance), 0);
        File dir = new File(App.instance.getCacheDir(), "lottie_network_cache");
        Files.write(dir.toPath(), new byte[]{1});
        assertTrue(helper.getCacheDirectory().isDirectory());
        helper.writeTempCacheFile("u", new ByteArrayInputStream("abc".getBytes()), CacheFormat.GZIP);
        assertEquals("abc", Files.readString(new File(dir, "lottie_cache_u.temp.gz").toPath()));
        assertNull(helper.getCachedFile("u"));
        new File(dir, "lottie_cache_u.gz").createNewFile();
        assertEquals("lottie_cache_u.gz", helper.getCachedFile("u").getName());
        new File(dir, "lottie_cache_u.zip").createNewFile();
        assertEquals("lottie_cache_u.zip", helper.getCachedFile("u").getName());
        new File(dir, "lottie_cache_u.json").createNewFile();
        assertEquals("lottie_cache_u.json", helper.getCachedFile("u").getName());
    }

    @Test
    public void contentUrisBecomePathsOrCopies() throws Exception {
        String root = Environment.getExternalStorageDirectory().toString();
        for (String docs : new String[]{"externalstorage", "providers.downloads", "providers.media"}) {
            ProviderInfo info = new ProviderInfo();
            info.authority = info.packageName = "com.android." + docs + ".documents";
            info.name = "Docs";
            shadowOf(App.instance.getPackageManager()).addOrUpdateProvider(info);
            shadowOf(App.instance.getPackageManager()).addIntentFilterForProvider(new ComponentName(info.authority, "Docs"),
                    new IntentFilter("android.content.action.DOCUMENTS_PROVIDER"));
            ShadowContentResolver.registerProviderInternal(info.authority, new Rows());
        }
        ShadowContentResolver.registerProviderInternal("media", new Rows());
        ShadowContentResolver.registerProviderInternal("notes", new Rows());

        assertEquals("/sdcard/a b.txt", CacheHelper.getPath(Uri.parse("file:///sdcard/a%20b.txt")));
        assertEquals(root + "/Movies/x.mp4", path("content://com.android.externalstorage.documents/document/primary%3AMovies%2Fx.mp4", null, null));
        assertEquals("/storage/1A2B/y", path("content://com.android.externalstorage.documents/document/1A2B%3Ay", null, null));
        assertEquals("/tmp/raw file", path("content://com.android.providers.downloads.documents/document/raw%3A%2Ftmp%2Fraw%2520file", null, null));
        assertEquals(root + "/Download/d.apk", path("content://com.android.providers.downloads.documents/document/12", null, "d.apk"));
        Rows.ROWS.put("content://media/external/images/media/5", new String[]{"/pics/5.jpg", null});
        assertEquals("/pics/5.jpg", path("content://com.android.providers.media.documents/document/image%3A5", null, null));
        assertEquals("/notes/1.txt", path("content://notes/1", "/notes/1.txt", "1.txt"));
        assertNull(CacheHelper.getPath(Uri.parse("http://host/x")));

        // without _data the content is copied into the cache folder, unless its name leaves it
        ShadowContentResolver resolver = shadowOf(App.instance.getContentResolver());
        resolver.registerInputStream(Uri.parse("content://notes/2"), new ByteArrayInputStream("two".getBytes()));
        resolver.registerInputStream(Uri.parse("content://notes/3"), new ByteArrayInputStream("x".getBytes()));
        File copy = new File(App.instance.getCacheDir(), "two.txt");
        assertEquals(copy.getAbsolutePath(), path("content://notes/2", null, "sub/two.txt"));
        assertEquals("two", Files.readString(copy.toPath()));
        assertNull(path("content://notes/3", null, ".."));
    }

    @Test
    public void jsonReadsOneValueOfTheGivenType() throws Exception {
        Map map = (Map) new CacheHelper(Map.class, 0).fromJson(" {\"a\": [1, -2.5e1, \"q\\\"\\u0041\\n\", true, null], \"b\": {}}");
        assertEquals(Arrays.asList(1L, -25.0, "q\"A\n", true, null), map.get("a"));
        assertEquals(new HashMap<>(), map.get("b"));
        assertNull(new CacheHelper(Object.class, 0).fromJson("null"));

        String[][] faults = {
                {"[1] 2", "Expected end of input, got 2 at line 1 column 5"},
                {"\"s\"", "JSON did not contain the correct type, expected Map."},
                {"[1 2]", "Expected ',' or a closing bracket, got 2"},
                {"{\"a\":1,}", "Expected a name, got }"},
                {"{\"a\"\n:tru}", "Unexpected 'tru' at line 2 column 4"},
        };
        for (String[] fault : faults) {
            try {
                new CacheHelper(Map.class, 0).fromJson(fault[0]);
                fail(fault[0]);
            } catch (JsonException e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith(fault[1]));
            }
        }
    }

    static byte[] box(String type, Object... children) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object child : children) {
            out.write(child instanceof String ? ((String) child).getBytes() : (byte[]) child);
        }
        ByteArrayOutputStream boxed = new ByteArrayOutputStream();
        new DataOutputStream(boxed).writeInt(8 + out.size());
        boxed.write((type + out).getBytes());
        return type.isEmpty() ? out.toByteArray() : boxed.toByteArray();
    }

    @Test
    public void mp4WebvttBoxesBecomeCues() throws Exception {
        byte[] sample = box("", "skip", box("vttc", box("sttg", "line:10% align:start size:50% position:bad"),
                box("payl", " <b>Hi</b> <c.y>&amp;</c> <00:01.000><i>bye &lt;3")), box("vtte"), box("vttc", box("payl", "plain")));
        List<Object> out = new ArrayList<>();
        CacheHelper parser = new CacheHelper(0);
        parser.parse(sample, 4, sample.length - 4, null, out::add);

        List cues = ((TimedCues) out.get(0)).cues;
        SubtitleCue first = (SubtitleCue) cues.get(0);
        Spanned text = (Spanned) first.text;
        assertEquals("Hi & bye <3", text.toString());
        StyleSpan[] styles = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(Arrays.asList(Typeface.BOLD, 0, 2, Typeface.ITALIC, 5, 11), Arrays.asList(styles[0].getStyle(),
                text.getSpanStart(styles[0]), text.getSpanEnd(styles[0]), styles[1].getStyle(), text.getSpanStart(styles[1]), text.getSpanEnd(styles[1])));
        assertEquals(Arrays.asList(0.1f, SubtitleCue.LINE_TYPE_FRACTION, Layout.Alignment.ALIGN_NORMAL, 0f, 0.5f),
                Arrays.asList(first.line, first.lineType, first.textAlignment, first.position, first.size));
        SubtitleCue second = (SubtitleCue) cues.get(1);
        assertEquals(Arrays.asList("plain", Layout.Alignment.ALIGN_CENTER, 0.5f), Arrays.asList(second.text.toString(), second.textAlignment, second.position));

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

        IntentFilter filter = new IntentFilter("android.intent.action.OPEN_DOCUMENT", "*/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory("android.intent.category.OPENABLE");
        ComponentName picker = new ComponentName("com.android.documentsui", "Picker");
        shadowOf(App.instance.getPackageManager()).addActivityIfNotPresent(picker);
        shadowOf(App.instance.getPackageManager()).addIntentFilterForActivity(picker, filter);
        helper.openDocument(new String[]{"text/plain"});
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Arrays.asList(7, Intent.ACTION_CHOOSER), Arrays.asList(chooser.requestCode, chooser.intent.getAction()));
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
        p0_2 manager = new p0_2(Robolectric.buildActivity(Activity.class).setup().get());
        Recorder older = new Recorder();
        Recorder newer = new Recorder();
        manager.c.added.add(older);
        manager.c.added.add(newer);
        manager.D.push(new l0_2(older.who, 1));
        manager.D.push(new l0_2(newer.who, 2));
        CacheHelper helper = new CacheHelper(manager, 0);
        helper.f(new androidx.activity.result.a_2(Activity.RESULT_OK, null));
        assertArrayEquals(new int[]{1, Activity.RESULT_OK}, older.got);

        manager.c.added.clear();
        helper.f(new androidx.activity.result.a_2(Activity.RESULT_OK, null));
        helper.f(new androidx.activity.result.a_2(Activity.RESULT_OK, null));
        assertNull(newer.got);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FragmentManager");
        assertEquals("Activity result delivered for unknown Fragment " + newer.who, logs.get(0).msg);
        assertTrue(logs.get(1).msg.startsWith("No Activities were started for result for "));
    }

    @Test
    public void recyclerBoundsCountMarginsAndDecorations() {
        RecyclerView recycler = new RecyclerView(App.instance);
        recycler.setPadding(3, 0, 4, 0);
        View child = new View(App.instance);
        RecyclerLayoutParams params = new RecyclerLayoutParams(50, 10);
        params.setMargins(5, 0, 6, 0);
        params.decorInsets.set(1, 0, 2, 0);
        recycler.addView(child, params);
        recycler.layout(0, 0, 100, 20);
        child.layout(10, 0, 60, 10);
        CacheHelper bounds = new CacheHelper(new androidx.recyclerview.widget.a_2(recycler), 0);
        assertSame(child, bounds.getChildAt(0));
        assertEquals(Arrays.asList(10 - 1 - 5, 60 + 2 + 6, 3, 100 - 4), Arrays.asList(bounds.getChildStart(child),
                bounds.getChildEnd(child), bounds.getParentStart(), bounds.getParentEnd()));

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
        CacheHelper toolbar = new CacheHelper(new ToolbarController(new Toolbar(activity), callback), 0);
        toolbar.onMenuModeChange(menu);
        prepare[0] = false;
        toolbar.onMenuModeChange(menu);
        assertEquals(Arrays.asList("onPanelClosed 108", "onMenuOpened 108", "onPreparePanel 0", "onMenuOpened 108", "onPreparePanel 0"), calls);
        assertFalse(toolbar.onMenuItemSelected(menu, null));
    }

    @Test
    public void factoriesSlotsListsAndSessions() {
        ValueHolder values = new ValueHolder();
        values.first = new source.Source() { };
        values.seventh = new dispatch.Dispatcher() { };
        service.Service service = (service.Service) new CacheHelper(values, 0).create();
        assertSame(values.first, service.first);
        assertSame(values.seventh, service.dispatcher);

        CacheHelper models = new CacheHelper(new Initializer[]{new Initializer(String.class)});
        assertTrue(models.k(String.class, null) instanceof androidx.lifecycle.k0_2);
        try {
            models.k(Integer.class, null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("No initializer set for given class java.lang.Integer", e.getMessage());
        }

        CacheHelper slots = new CacheHelper(13);
        Slot[] four = {new Slot(), new Slot(), new Slot(), new Slot()};
        for (Slot slot : four) {
            slots.shiftSlots(slot);
        }
        assertArrayEquals(new Slot[]{four[3], four[2], four[1]}, (Slot[]) slots.delegate);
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
