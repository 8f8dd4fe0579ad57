/*
 * Exercises CacheHelper, whose role follows from its constructor arguments, under Robolectric with
 * shadowed content resolver, package manager and activities. The tests cover cache file naming and
 * lookup, turning file and content URIs into paths or cache copies, and a typed JSON reader with
 * its error messages. They also cover MP4 WebVTT boxes becoming cues, document picking, routing
 * activity results to fragments, recycler child bounds and removal, and menu callbacks. The last
 * test checks factories and the slot, list and session holders. Static helpers build a one-row
 * cursor answer, document URIs, activities and MP4 boxes.
 */
package app.storage;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.Environment;
import android.text.*;
import android.view.*;
import android.view.animation.AlphaAnimation;
import android.widget.Toolbar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.*;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.collection.MutableIntList;
import androidx.fragment.app.*;
import androidx.lifecycle.viewmodel.ViewModelInitializer;
import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.FileActivity;

import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.*;

import json.JsonException;
import session.*;
import slot.Slot;
import widget.ValueHolder;

@RunWith(RobolectricTestRunner.class)
public class CacheHelperTest {

    /** getPath of the uri, whose queries answer {_data, _display_name}. */
    static String path(String uri, String data, String name) {
        RoboCursor row = new RoboCursor();
        row.setColumnNames(asList("_data", "_display_name"));
        row.setResults(new Object[][]{{data, name}});
        // The cursor is registered for this exact URI, so any query on it answers with this one
        // row.
        shadowOf(App.instance.getContentResolver()).setCursor(Uri.parse(uri), row);
        return CacheHelper.getPath(Uri.parse(uri));
    }

    static String doc(String provider, String id, String name) {
        // Builds a documents-provider URI from the provider and document id, with no _data value
        // in the answer row.
        return path("content://com.android." + provider + ".documents/document/" + id, null, name);
    }

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void networkCacheFilesAreNamedWrittenAndFound() throws Exception {
        // The ':' and '/' are dropped from the key, and the true flag puts .temp before the
        // extension.
        assertEquals("lottie_cache_ab.temp.zip", CacheHelper.cacheFileName("a:/b", CacheFormat.ZIP, true));
        // A 300-character key is replaced by 32 hex digits.
        assertTrue(CacheHelper.cacheFileName("k".repeat(300), CacheFormat.GZIP, false).matches("lottie_cache_[0-9a-f]{32}\\.gz"));

        CacheHelper helper = new CacheHelper(new provider.ContextHolder(App.instance), 0);
        File dir = new File(App.instance.getCacheDir(), "lottie_network_cache");
        // A plain file sits where the cache folder goes, and the write must still succeed with a
        // folder there.
        Files.write(dir.toPath(), new byte[]{1});
        helper.writeTempCacheFile("u", new ByteArrayInputStream("abc".getBytes()), CacheFormat.GZIP);
        assertEquals("abc", Files.readString(new File(dir, "lottie_cache_u.temp.gz").toPath()));
        // Only a temp file exists, so no cached file is found.
        assertNull(helper.getCachedFile("u"));
        // Each file is found once created even though the earlier ones remain, so .json wins over
        // .zip and .zip wins over .gz.
        for (String name : new String[]{"lottie_cache_u.gz", "lottie_cache_u.zip", "lottie_cache_u.json"}) {
            new File(dir, name).createNewFile();
            assertEquals(name, helper.getCachedFile("u").getName());
        }
    }

    @Test
    public void contentUrisBecomePathsOrCopies() throws Exception {
        for (String docs : new String[]{"externalstorage", "providers.downloads", "providers.media"}) {
            ResolveInfo info = new ResolveInfo();
            info.providerInfo = new ProviderInfo();
            info.providerInfo.authority = "com.android." + docs + ".documents";
            // Lists these authorities as handlers of the documents-provider intent for the package
            // manager.
            shadowOf(App.instance.getPackageManager()).addResolveInfoForIntent(new Intent("android.content.action.DOCUMENTS_PROVIDER"), info);
        }
        ShadowContentResolver.registerProviderInternal("media", null); // no provider: queries answer from setCursor
        String root = Environment.getExternalStorageDirectory().toString();
        // A file URI gives its decoded path.
        assertEquals("/sdcard/a b.txt", CacheHelper.getPath(Uri.parse("file:///sdcard/a%20b.txt")));
        // Ids starting with primary resolve under external storage, and other volume ids resolve
        // under /storage/ plus the id.
        assertEquals(root + "/Movies/x.mp4", doc("externalstorage", "primary%3AMovies%2Fx.mp4", null));
        assertEquals("/storage/1A2B/y", doc("externalstorage", "1A2B%3Ay", null));
        // The id decodes to raw:/tmp/raw%20file, and the part after raw: is decoded again into
        // /tmp/raw file.
        assertEquals("/tmp/raw file", doc("providers.downloads", "raw%3A%2Ftmp%2Fraw%2520file", null));
        // A numeric download id with no _data falls back to the Download folder plus the display
        // name.
        assertEquals(root + "/Download/d.apk", doc("providers.downloads", "12", "d.apk"));
        assertEquals("/pics/5.jpg", path("content://media/external/images/media/5", "/pics/5.jpg", null));
        // image:5 resolves through the media images URI answered above, whose _data row gives the
        // path.
        assertEquals("/pics/5.jpg", doc("providers.media", "image%3A5", null));
        // Schemes other than file and content give null.
        assertNull(CacheHelper.getPath(Uri.parse("http://host/x")));

        // without _data the content is copied into the cache folder, unless its name leaves it
        shadowOf(App.instance.getContentResolver()).registerInputStream(Uri.parse("content://notes/2"), new ByteArrayInputStream("two".getBytes()));
        File copy = new File(App.instance.getCacheDir(), "two.txt");
        // Only the last part of the display name is used, so the copy is two.txt directly in the
        // cache folder.
        assertEquals(copy.getAbsolutePath(), path("content://notes/2", null, "sub/two.txt"));
        assertEquals("two", Files.readString(copy.toPath()));
        assertNull(path("content://notes/3", null, ".."));
    }

    @Test
    public void jsonReadsOneValueOfTheGivenType() throws Exception {
        assertEquals(Map.of("a", asList(1L, -25.0, "q\"A\n", true, null), "b", Map.of()),
                new CacheHelper(Map.class, 0).fromJson(" {\"a\": [1, -2.5e1, \"q\\\"\\u0041\\n\", true, null], \"b\": {}}"));
        // The literal null is accepted when Object is the requested type.
        assertNull(new CacheHelper(Object.class, 0).fromJson("null"));

        // Each message is checked only as a prefix, so position text may follow it.
        String[][] faults = {
                {"[1] 2", "Expected end of input, got 2 at line 1 column 5"},
                {"\"s\"", "JSON did not contain the correct type, expected Map."},
                {"[1 2]", "Expected ',' or a closing bracket, got 2"},
                {"{\"a\":1,}", "Expected a name, got }"},
                {"{\"a\"\n:tru}", "Unexpected 'tru' at line 2 column 4"},
        };
        for (String[] fault : faults) {
            String message = assertThrows(JsonException.class, () -> new CacheHelper(Map.class, 0).fromJson(fault[0])).getMessage();
            assertTrue(message, message.startsWith(fault[1]));
        }
    }

    /** An MP4 box (all sizes below 256) around the parts. */
    static String box(String type, String... parts) {
        String body = String.join("", parts);
        // The size takes four big-endian bytes written as three zero chars and one char, which is
        // why sizes stay below 256, and the 8 counts the size and the type.
        return "\0\0\0" + (char) (8 + body.length()) + type + body;
    }

    @Test
    public void mp4WebvttBoxesBecomeCues() {
        // The sample is a 4-byte prefix, a cue with settings and payload, an empty vtte box, and a
        // second cue with only a payload; parsing from offset 4 skips the prefix.
        byte[] sample = ("skip" + box("vttc", box("sttg", "line:10% align:start size:50% position:bad"),
                box("payl", " <b>Hi</b> <c.y>&amp;</c> <00:01.000><i>bye &lt;3")) + box("vtte")
                + box("vttc", box("payl", "plain"))).getBytes(StandardCharsets.ISO_8859_1);
        List<Object> out = new ArrayList<>();
        CacheHelper parser = new CacheHelper(0);
        parser.parse(sample, 4, sample.length - 4, null, out::add);

        List<Cue> cues = ((CuesWithTiming) out.get(0)).cues;
        Cue first = cues.get(0), second = cues.get(1);
        // b and i keep their style, the c tag and the timestamp leave no markup, &amp; stays as
        // text, and the unclosed i runs to the end of the text.
        assertEquals("<p dir=\"ltr\"><b>Hi</b> &amp; <i>bye &lt;3</i></p>\n", Html.toHtml((Spanned) first.text, 0));
        // line:10% becomes the fraction 0.1, align:start becomes ALIGN_NORMAL with position 0, and
        // size:50% becomes 0.5, so position:bad leaves no other value.
        assertEquals(asList(0.1f, Cue.LINE_TYPE_FRACTION, Layout.Alignment.ALIGN_NORMAL, 0f, 0.5f),
                asList(first.line, first.lineType, first.textAlignment, first.position, first.size));
        // A cue without settings is centered at position 0.5.
        assertEquals(asList("plain", Layout.Alignment.ALIGN_CENTER, 0.5f), asList(second.text.toString(), second.textAlignment, second.position));

        // Four bytes can't hold an 8-byte box header, so parse throws.
        assertEquals("Incomplete Mp4Webvtt Top Level box header found.", assertThrows(IllegalArgumentException.class,
                () -> parser.parse(new byte[]{0, 0, 0, 8}, 0, 4, null, out::add)).getMessage());
    }

    @Test
    public void openDocumentUsesAPickerOnlyWhenOneResolves() {
        Activity activity = activity();
        CacheHelper helper = new CacheHelper(new ActivityResultLauncher(activity, 7), 0);
        // With no picker resolving, the app's own FileActivity is started instead.
        helper.openDocument(new String[]{"text/plain"});
        assertEquals(new ComponentName(App.instance, FileActivity.class),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent());

        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.android.documentsui";
        shadowOf(App.instance.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.OPEN_DOCUMENT")
                .setType("*/*").addCategory("android.intent.category.OPENABLE"), picker);
        // Once documentsui resolves the OPEN_DOCUMENT intent, the request goes out as a chooser
        // with request code 7.
        helper.openDocument(new String[]{"text/plain"});
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(asList(7, Intent.ACTION_CHOOSER), asList(chooser.requestCode, chooser.intent.getAction()));
    }

    static class Recorder extends Fragment {
        /**
         * Holds the request and result codes of the last onActivityResult call.
         */
        int[] got;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            got = new int[]{requestCode, resultCode};
        }
    }

    @Test
    public void activityResultGoesToTheFragmentOfTheOldestLaunch() {
        FragmentManager manager = new FragmentManager(activity());
        Recorder older = new Recorder(), newer = new Recorder();
        manager.mFragmentStore.added.addAll(asList(older, newer));
        // Two launches are recorded with older first, and the first result reaches older with
        // request code 1.
        manager.mLaunchedFragments.push(new FragmentManager.LaunchedFragmentInfo(older.mWho, 1));
        manager.mLaunchedFragments.push(new FragmentManager.LaunchedFragmentInfo(newer.mWho, 2));
        CacheHelper helper = new CacheHelper(manager, 0);
        ActivityResult ok = new ActivityResult(Activity.RESULT_OK, null);
        helper.onActivityResult(ok);
        assertArrayEquals(new int[]{1, Activity.RESULT_OK}, older.got);

        // With no fragments added, the next result finds newer's launch but no fragment and is
        // logged, and the one after finds no launch left.
        manager.mFragmentStore.added.clear();
        helper.onActivityResult(ok);
        helper.onActivityResult(ok);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FragmentManager");
        assertEquals("Activity result delivered for unknown Fragment " + newer.mWho, logs.get(0).msg);
        assertTrue(logs.get(1).msg.startsWith("No Activities were started for result for "));
    }

    @Test
    public void recyclerBoundsCountMarginsAndRemoveDetaches() {
        RecyclerView recycler = new RecyclerView(App.instance);
        recycler.setPadding(3, 0, 4, 0);
        View child = new View(App.instance);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(50, 10);
        params.setMargins(5, 0, 6, 0);
        recycler.addView(child, params);
        recycler.layout(0, 0, 100, 20);
        child.layout(10, 0, 60, 10);
        CacheHelper bounds = new CacheHelper(new RecyclerView.LayoutManager(recycler), 0);
        // Padding 3 and 4 give the parent start and end, and the child edges include its margins:
        // 10 - 5 and 60 + 6.
        assertEquals(asList(child, 10 - 5, 60 + 6, 3, 100 - 4), asList(bounds.getChildAt(0), bounds.getChildStart(child),
                bounds.getChildEnd(child), bounds.getParentStart(), bounds.getParentEnd()));

        List<View> detached = new ArrayList<>();
        // This listener in the recycler's childListeners records each view that detaches.
        recycler.childListeners.add(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) { }
            public void onViewDetachedFromWindow(View v) { detached.add(v); }
        });
        child.startAnimation(new AlphaAnimation(0, 1));
        // removeViewAt must report the detach, clear the child's running animation and remove the
        // child.
        new CacheHelper(recycler, 0).removeViewAt(0);
        assertEquals(asList(child), detached);
        assertNull(child.getAnimation());
        assertEquals(0, recycler.getChildCount());
    }

    @Test
    public void menuCallbacksReachTheWindowCallback() {
        List<String> calls = new ArrayList<>();
        boolean[] prepare = {true};
        // The proxy logs each callback with its first argument and answers prepare[0] for boolean
        // methods.
        Window.Callback callback = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{Window.Callback.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + " " + args[0]);
                    return method.getReturnType() == boolean.class ? prepare[0] : null;
                });
        Activity activity = activity();
        activity.getWindow().setCallback(callback);
        MenuBuilder menu = new MenuBuilder(activity);
        CacheHelper delegate = new CacheHelper(new AppCompatDelegateImpl(activity.getWindow()), 0);
        // Closing the menu reports onPanelClosed and opening a sub-menu reports onMenuOpened, both
        // with 108 as the first argument.
        delegate.onCloseMenu(menu, true);
        assertTrue(delegate.onOpenSubMenu(menu));
        CacheHelper toolbar = new CacheHelper(new ToolbarActionBar(new Toolbar(activity), callback), 0);
        // Each mode change calls onPreparePanel with 0, and only when it returns true does
        // onMenuOpened follow with 108.
        toolbar.onMenuModeChange(menu);
        prepare[0] = false;
        toolbar.onMenuModeChange(menu);
        assertEquals(asList("onPanelClosed 108", "onMenuOpened 108", "onPreparePanel 0", "onMenuOpened 108", "onPreparePanel 0"), calls);
        // With a null item the toolbar reports the selection as not handled.
        assertFalse(toolbar.onMenuItemSelected(menu, null));
    }

    @Test
    public void factoriesSlotsListsAndSessions() {
        ValueHolder values = new ValueHolder();
        values.first = new source.Source() { };
        values.seventh = new dispatch.Dispatcher() { };
        // create builds a Service from the holder's first and seventh fields.
        service.Service service = (service.Service) new CacheHelper(values, 0).create();
        assertEquals(asList(values.first, values.seventh), asList(service.first, service.dispatcher));

        CacheHelper models = new CacheHelper(new ViewModelInitializer[]{new ViewModelInitializer(String.class)});
        // An initializer for String makes create return a SavedStateHandlesVM, and a class without
        // one is refused with the message checked below.
        assertTrue(models.create(String.class, null) instanceof androidx.lifecycle.SavedStateHandlesVM);
        assertEquals("No initializer set for given class java.lang.Integer",
                assertThrows(IllegalArgumentException.class, () -> models.create(Integer.class, null)).getMessage());

        CacheHelper slots = new CacheHelper(13);
        Slot[] four = {new Slot(), new Slot(), new Slot(), new Slot()};
        for (Slot slot : four) {
            // Each new slot goes to the front and the array keeps three, so after four slots the
            // first one is gone.
            slots.shiftSlots(slot);
        }
        assertArrayEquals(new Slot[]{four[3], four[2], four[1]}, (Slot[]) slots.delegate);
        CacheHelper ints = new CacheHelper(27);
        // Only values flagged true are added.
        ints.addIfSelected(1, true);
        ints.addIfSelected(2, false);
        MutableIntList list = (MutableIntList) ints.delegate;
        assertArrayEquals(new int[]{1}, Arrays.copyOf(list.content, list.size));

        SessionInfo cast = new SessionInfo(1, "s1");
        CacheHelper sessions = new CacheHelper(6);
        // Of the two infos, the one with first value 1 ends up in the Session.
        sessions.updateSessionsList(new ArrayList<>(asList(new SessionInfo(0, "s0"), cast)));
        assertSame(cast, ((Session) sessions.delegate).info);
        // a type-1 session that cannot be opened leaves none
        sessions.updateSessionsList(new ArrayList<>(asList(new SessionInfo(1, null))));
        assertNull(sessions.delegate);
        // The string form wraps the tag in angle brackets.
        assertEquals("<tag>", new CacheHelper("tag", 3).toString());
    }
}
