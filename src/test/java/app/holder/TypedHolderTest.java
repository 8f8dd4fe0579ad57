/*
 * Exercises TypedHolder, whose role follows from the constructor arguments it gets, under
 * Robolectric. Each test builds the holder one way and checks one role through its methods and its
 * primary and secondary fields. The roles are a local HTTP server in a port range, an atomic file
 * with a backup, a pooled string builder and a per-thread object pool. The others are fragment
 * tabs, permission splitting, ConstraintSet XML parsing, escaped option keys, a post queue,
 * decoder buckets and callbacks, media sources and tracks, table-driven block multiplication, and
 * a few value and toString views.
 */
package app.holder;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.*;
import android.view.View;
import android.widget.*;

import androidx.constraintlayout.core.*;
import androidx.constraintlayout.widget.*;
import androidx.fragment.app.*;
import androidx.media3.common.*;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.source.*;
import androidx.media3.extractor.*;

import app.eventbus.PendingPost;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.*;
import com.bumptech.glide.provider.ResourceDecoderRegistry.Entry;
import com.bumptech.glide.util.*;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.LiveActivity;
import com.github.catvod.Proxy;

import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Supplier;

import okio.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Returns the whole body of a GET to the loopback port as a string; the servers answer "ok"
     * here.
     */
    private static String get(int port) throws IOException {
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/").openStream()) {
            return new String(in.readAllBytes());
        }
    }

    @Test
    public void appStartsLocalServerOnceAndATakenPortMovesOn() throws Exception {
        // Proxy already reports a port that answers, so a server is running before this test
        // starts one.
        int port = Proxy.getPort();
        assertTrue(port >= 9978 && port <= 9998);
        assertEquals("ok", get(port));
        // Starting the app's server a second time must leave the port unchanged.
        App.server.startServer();
        assertEquals(port, Proxy.getPort());
        // A second server finds the port taken and must settle on another one, which Proxy then
        // reports.
        TypedHolder other = new TypedHolder(23, false);
        try {
            other.startServer();
            assertEquals("ok", get(Proxy.getPort()));
            assertNotEquals(port, Proxy.getPort());
        } finally {
            ((fi.iki.elonen.NanoHTTPD) other.secondary).stop();
            // Stopping the second server and putting the port back keep later tests talking to the
            // app's server.
            Proxy.set(port);
        }
    }

    @Test
    public void atomicFileKeepsBackupAndCreatesFolders() throws IOException {
        // Folders a and b don't exist yet, so startWrite must create them.
        File file = new File(tmp.getRoot(), "a/b/state");
        TypedHolder atomic = new TypedHolder(file);
        for (String text : new String[] {"one", "two", "three"}) {
            try (OutputStream out = atomic.startWrite()) {
                out.write(text.getBytes());
            }
        }
        // After three writes the file holds the last text, while .bak still holds "one" and was
        // not overwritten by the later writes.
        assertEquals("three", Files.readString(file.toPath()));
        assertEquals("one", Files.readString(new File(file + ".bak").toPath()));
        // The parent of blocked is an ordinary file, so no folder can be made there and startWrite
        // throws IOException.
        File blocked = new File(tmp.newFile("plain"), "x");
        assertThrows(IOException.class, () -> new TypedHolder(blocked).startWrite());
    }

    @Test
    public void stringAccumulatorBorrowsFromSecondAppendAndPoolsOnValue() {
        TypedHolder text = new TypedHolder(27, false);
        // A single append keeps the text without any builder, so secondary stays null.
        text.append("ab");
        assertNull(text.secondary);
        // The second append borrows a StringBuilder and keeps it in secondary.
        text.append('c');
        StringBuilder builder = (StringBuilder) text.secondary;
        assertEquals("abc", text.value());
        // value() gave the builder back to jsoup's StringUtil pool, so the next borrow returns the
        // same object.
        assertSame(builder, org.jsoup.internal.StringUtil.borrowBuilder());
        text.reset();
        assertFalse(text.hasData());
        // With 9000 characters appended, a borrow made after reset returns a builder other than
        // the one used here.
        text.append("x".repeat(9000));
        text.append('y');
        builder = (StringBuilder) text.secondary;
        text.reset();
        assertNotSame(builder, org.jsoup.internal.StringUtil.borrowBuilder());
    }

    @Test
    public void poolKeepsTwelveIdlePerThread() throws Exception {
        // made counts supplier calls, and the post-increment means the first object made is 0.
        int[] made = {0};
        TypedHolder pool = new TypedHolder((Supplier) () -> made[0]++);
        // Thirteen releases and then thirteen borrows on one thread make the supplier run once, so
        // the pool kept only twelve.
        for (int i = 0; i < 13; i++) {
            pool.release(i);
        }
        for (int i = 0; i < 13; i++) {
            pool.borrow();
        }
        assertEquals(1, made[0]);
        // The released -1 stays with this thread, and a borrow on another thread finds its own
        // pool empty and makes a new object.
        pool.release(-1);
        Thread thread = new Thread(pool::borrow);
        thread.start();
        thread.join();
        assertEquals(2, made[0]);
        assertEquals(-1, pool.borrow());
    }

    @Test
    public void showTabAddsOnceHidesCurrentAndRefusesForeignFragment() {
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        FragmentManager manager = new FragmentManager(activity);
        TypedHolder tabs = new TypedHolder(container, manager);
        // Showing tabs 0, 1 and 0 adds each fragment's view once and hides the tab not shown, and
        // tab 0 ends as the manager's primary navigation fragment.
        tabs.showTab(0);
        tabs.showTab(1);
        tabs.showTab(0);
        assertEquals(2, container.getChildCount());
        assertEquals("Live", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, container.getChildAt(1).getVisibility());
        assertSame(manager.findFragmentByTag("android:switcher:0"), manager.mPrimaryNav);
        // Once fragment 1 belongs to another manager, showTab refuses it with
        // IllegalStateException.
        manager.findFragmentByTag("android:switcher:1").mFragmentManager = new FragmentManager(activity);
        assertThrows(IllegalStateException.class, () -> tabs.showTab(1));
    }

    @Test
    public void permissionsSplitNormalAndSpecialBySdkRules() {
        String p = "android.permission.";
        String[] names = {p + "CAMERA", p + "POST_NOTIFICATIONS", p + "ACCESS_BACKGROUND_LOCATION", p + "SYSTEM_ALERT_WINDOW"};
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        // With target SDK 34, CAMERA and POST_NOTIFICATIONS come back as normal permissions in
        // input order, and background location and the overlay permission as special ones.
        activity.getApplicationInfo().targetSdkVersion = 34;
        TypedHolder holder = new TypedHolder(activity, null, 30);
        assertEquals(List.of(names[0], names[1]), new ArrayList<>(holder.permissions(names).normalPermissions));
        assertEquals(Set.of(names[2], names[3]), holder.permissions(names).specialPermissions);
        // Targeting 32 moves POST_NOTIFICATIONS into the special set.
        activity.getApplicationInfo().targetSdkVersion = 32;
        assertTrue(holder.permissions(names).specialPermissions.contains(names[1]));
        // With SDK_INT at 29, background location drops out of the special set, while
        // notifications and the overlay permission stay in it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            assertEquals(Set.of(names[1], names[3]), holder.permissions(names).specialPermissions);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // A fragment that has only a manager still yields the activity, taken through that
        // manager.
        Fragment fragment = new Fragment();
        fragment.mFragmentManager = new FragmentManager(activity);
        assertSame(activity, new TypedHolder(null, fragment, 30).permissions(names).activity);
    }

    /**
     * Moves the parser onto the root start tag, then lets the holder read the set.
     */
    private void parse(TypedHolder sets, String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        parser.nextTag();
        sets.parseConstraintSet(app, parser);
    }

    @Test
    public void constraintSetIsReadUnderItsId() throws Exception {
        // The SparseArray in secondary collects parsed sets by id, so '@7' is stored at key 7.
        TypedHolder sets = new TypedHolder(null, new SparseArray(), 14);
        parse(sets, "<ConstraintSet id='@7'><Constraint id='@3' w='9'><Layout t='p'/><PropertySet a='1'/>"
                + "<Transform r='2'/><Motion m='f'/><CustomAttribute attributeName='c' customColorValue='#ff0000'/>"
                + "</Constraint><Guideline id='@4'/><ConstraintOverride id='@6'/></ConstraintSet>");
        Map<Integer, ConstraintSet.Constraint> set = ((ConstraintSet) ((SparseArray) sets.secondary).get(7)).mConstraints;
        assertEquals(Set.of(3, 4, 6), set.keySet());
        ConstraintSet.Constraint v = set.get(3);
        // Attributes on Constraint and on its Layout child both land in layout.values.
        assertEquals(Map.of("w", "9", "t", "p"), v.layout.values);
        assertEquals(List.of(Map.of("a", "1"), Map.of("r", "2"), Map.of("m", "f")),
                List.of(v.propertySet.values, v.transform.values, v.motion.values));
        // The custom color #ff0000 is stored as the ARGB int 0xffff0000.
        assertEquals(0xffff0000, v.mCustomConstraints.get("c"));
        // Guideline and ConstraintOverride tags add constraints flagged as guideline and override.
        assertTrue(set.get(4).layout.mIsGuideline);
        assertTrue(set.get(6).isOverride);
        // A Layout placed directly under ConstraintSet is rejected with a RuntimeException.
        assertThrows(RuntimeException.class, () -> parse(sets, "<ConstraintSet id='@1'><Layout/></ConstraintSet>"));
    }

    @Test
    public void optionsOfHoldsEscapedKeys() {
        // Each option holds the escaped key followed by a closing double quote: the quote becomes
        // backslash-quote, the newline becomes backslash-n, and U+2028 becomes backslash-u-2028.
        Options options = (Options) TypedHolder.optionsOf("a\"b\n", "x\u2028").secondary;
        assertEquals(ByteString.encodeUtf8("a\\\"b\\n\""), options.get(0));
        assertEquals(ByteString.encodeUtf8("x\\u2028\""), options.get(1));
    }

    @Test
    public void queuePollsInOrderAndEmptyGivesNull() {
        TypedHolder queue = new TypedHolder(16, false);
        PendingPost a = PendingPost.obtain(null, "a"), b = PendingPost.obtain(null, "b");
        // Posts come out first in, first out, and after an empty poll returns null the queue still
        // accepts and returns posts.
        queue.enqueue(a);
        queue.enqueue(b);
        assertSame(a, queue.poll());
        assertSame(b, queue.poll());
        assertNull(queue.poll());
        PendingPost c = PendingPost.obtain(null, "c");
        queue.enqueue(c);
        assertSame(c, queue.poll());
        // A queue built around post a with a null second value rejects enqueue with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new TypedHolder(a, null, 16).enqueue(c));
    }

    @Test
    public void decoderBucketsAndDecodeAndEncodeCallbacks() throws Exception {
        TypedHolder registry = new TypedHolder(26);
        registry.getOrAddEntryList("b").add(new Entry(InputStream.class, Bitmap.class));
        registry.getOrAddEntryList("a").add(new Entry(Object.class, BitmapDrawable.class));
        registry.getOrAddEntryList("a").add(new Entry(InputStream.class, Bitmap.class));
        registry.getOrAddEntryList("a").add(new Entry(File.class, String.class));
        // Traced for FileInputStream to Object, bucket b gives Bitmap and bucket a gives
        // BitmapDrawable. Bucket a's second Bitmap isn't added again, and its File entry doesn't
        // match.
        assertEquals(List.of(Bitmap.class, BitmapDrawable.class), registry.getResourceClasses(FileInputStream.class, Object.class));

        RecyclableBufferedInputStream buffered = new RecyclableBufferedInputStream(null, new byte[64]);
        InputStream closed = InputStream.nullInputStream();
        closed.close();
        ExceptionCatchingInputStream failing = new ExceptionCatchingInputStream(closed);
        TypedHolder callbacks = new TypedHolder(buffered, failing, 31);
        callbacks.onObtainBounds();
        // After onObtainBounds, the mark limit equals the buffered stream's 64-byte buffer length.
        assertEquals(64, buffered.marklimit);
        BitmapPool pool = new BitmapPool();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The first call passes. The read on the closed stream then stores an IOException, and the
        // second call rethrows that same exception, leaving the bitmap in the pool once.
        callbacks.onDecodeComplete(bitmap, pool);
        failing.read();
        assertSame(failing.exception, assertThrows(IOException.class, () -> callbacks.onDecodeComplete(bitmap, pool)));
        assertEquals(List.of(bitmap), pool.bitmaps);

        File out = tmp.newFile();
        // Encoding a bitmap wrapped in a drawable through the pool and BitmapEncoder must write a
        // non-empty file.
        new TypedHolder(pool, new BitmapEncoder(), 32).encode(new com.bumptech.glide.load.engine.Resource(new BitmapDrawable(null, bitmap)), out, null);
        assertTrue(out.length() > 0);
    }

    /**
     * As a record, Found compares by name, so the loaded extractor can be checked with equals.
     */
    public record Found(String name) implements Extractor {
    }

    @Test
    public void mediaSourcesExtractorsTracksAndFlags() {
        // The factory passes the holder's context through to the DefaultDataSource it creates.
        assertSame(app, ((androidx.media3.datasource.DefaultDataSource) new TypedHolder(app, new datasource.UpstreamSourceFactory()).createDataSource()).context);
        // The supplier builds Found by class name with the given string, and an unknown class
        // gives null instead of throwing.
        assertEquals(new Found("x"), new TypedHolder(new DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier(Found.class.getName(), String.class)).getExtractor("x"));
        assertNull(new TypedHolder(new DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier("no.Such", String.class)).getExtractor("x"));

        SampleQueue video = new SampleQueue();
        TypedHolder tracks = new TypedHolder(new int[] {1, 2, 2}, new SampleQueue[] {null, video, null}, 33);
        // The values 1, 2 and 2 pair with the queues, so track 2 yields the queue at index 1 and
        // the unknown track 5 yields a DiscardingTrackOutput.
        assertSame(video, tracks.getOutputForTrack(2));
        assertTrue(tracks.getOutputForTrack(5) instanceof DiscardingTrackOutput);

        SparseArray times = new SparseArray();
        EventTime late = new EventTime(0, null);
        times.put(7, late);
        times.put(2, new EventTime(0, null));
        // The flag set holds 2 and 7, and SparseArray keeps its keys sorted, so the time for key 7
        // is at index 1.
        TypedHolder events = new TypedHolder(new FlagSet(2, 7), times);
        assertTrue(events.contains(7));
        assertFalse(events.contains(9));
        assertSame(late, ((SparseArray) events.secondary).valueAt(1));
        // A flag with no event time in the array makes the constructor throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new TypedHolder(new FlagSet(3), times));
    }

    @Test
    public void multiplyInPlaceReducesByTheGcmPolynomial() {
        // Row b is b times x^8 (bit 0 is the top bit), so x^0 + x^127 becomes x^8 + x^135 = x^7 + x^9 + x^14.
        long[][] table = new long[256][];
        for (int b = 0; b < 256; b++) {
            table[b] = new long[] {(long) b << 48, 0};
        }
        byte[] block = new byte[16];
        block[0] = (byte) 0x80;
        block[15] = 1;
        new TypedHolder(null, table, 34).multiplyInPlace(block);
        // Counting from the top bit, bits 7, 9 and 14 are 0x01 in byte 0 and 0x40 plus 0x02 in
        // byte 1.
        assertArrayEquals(new byte[] {1, 0x42, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, block);
    }

    @Test
    public void frameValuesMapViewAndToString() {
        TypedHolder keyframes = new TypedHolder(new animation.AnimationValue());
        // getValueInternal returns the held value and records the frame arguments in the frame
        // info in primary, whose end value is "b".
        assertSame(keyframes.secondary, keyframes.getValueInternal(1, 2, "a", "b", 0.25f, 0.5f, 0.75f));
        assertEquals("b", ((com.airbnb.lottie.value.LottieFrameInfo) keyframes.primary).endValue);

        TypedHolder map = new TypedHolder(40);
        ((HashMap) map.primary).put("k", 1);
        Map view = map.unmodifiableView();
        ((HashMap) map.primary).put("later", 2);
        // Even after "later" is put into primary, unmodifiableView still gives only k, and the
        // earlier view refuses put.
        assertEquals(Map.of("k", 1), map.unmodifiableView());
        assertThrows(UnsupportedOperationException.class, () -> view.put("x", 3));

        assertEquals("Bounds{lower=Insets{left=1, top=2, right=3, bottom=4} upper=null}",
                new TypedHolder(new androidx.core.graphics.Insets(1, 2, 3, 4), null, 3).toString());
        TypedHolder goals = new TypedHolder(new PriorityGoalRow());
        goals.primary = new SolverVariable("v");
        ((SolverVariable) goals.primary).goalStrengthVector[1] = 2;
        // The goal row prints the variable's goalStrengthVector and then the variable's name.
        assertEquals("[ 0.0 2.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 ] v", goals.toString());
    }
}
