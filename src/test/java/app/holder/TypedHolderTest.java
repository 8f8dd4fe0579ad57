package app.holder;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.p0_2;
import androidx.fragment.app.x_2;

import app.eventbus.PendingPost;

import com.fongmi.android.tv.App;
import com.github.catvod.Proxy;

import java.io.*;
import java.net.URL;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Supplier;

import okio.ByteString;
import okio.Options;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String get(int port) throws IOException {
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/").openStream()) {
            return new String(in.readAllBytes());
        }
    }

    @Test
    public void appStartsLocalServerOnceAndATakenPortMovesOn() throws Exception {
        int port = Proxy.getPort();
        assertTrue(port >= 9978 && port <= 9998);
        assertEquals("ok", get(port));
        App.server.startServer();
        assertEquals(port, Proxy.getPort());
        TypedHolder other = new TypedHolder(23, false);
        try {
            other.startServer();
            assertNotEquals(port, Proxy.getPort());
            assertEquals("ok", get(Proxy.getPort()));
        } finally {
            ((fi.iki.elonen.NanoHTTPD) other.secondary).stop();
            Proxy.set(port);
        }
    }

    @Test
    public void atomicFileKeepsBackupAndCreatesFolders() throws IOException {
        File file = new File(tmp.getRoot(), "a/b/state");
        TypedHolder atomic = new TypedHolder(file);
        for (String text : new String[] {"one", "two", "three"}) {
            try (OutputStream out = atomic.startWrite()) {
                out.write(text.getBytes());
            }
        }
        assertEquals("three", Files.readString(file.toPath()));
        // "one" became the backup; with a backup present, "two" was deleted, not renamed.
        assertEquals("one", Files.readString(new File(file.getPath() + ".bak").toPath()));
        File blocked = new File(tmp.newFile("plain"), "x");
        assertThrows(IOException.class, () -> new TypedHolder(blocked).startWrite());
    }

    @Test
    public void stringAccumulatorBorrowsFromSecondAppendAndPoolsOnValue() {
        TypedHolder text = new TypedHolder(27, false);
        assertFalse(text.hasData());
        assertEquals("", text.value());
        text.append("ab");
        assertNull(text.secondary);
        text.append('c');
        text.append("d");
        StringBuilder builder = (StringBuilder) text.secondary;
        assertEquals("abcd", text.toString());
        assertEquals("abcd", text.value());
        assertNull(text.secondary);
        assertSame(builder, textutil.StringHelper.borrowBuilder());
        text.reset();
        assertFalse(text.hasData());
        // A builder over 8192 chars is dropped, not pooled.
        text.append("x".repeat(9000));
        text.append('y');
        StringBuilder big = (StringBuilder) text.secondary;
        text.reset();
        assertNotSame(big, textutil.StringHelper.borrowBuilder());
    }

    @Test
    public void poolKeepsTwelveIdlePerThread() throws Exception {
        int[] made = {0};
        TypedHolder pool = new TypedHolder((Supplier) () -> new Object[] {made[0]++});
        List<Object> borrowed = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            borrowed.add(pool.borrow());
        }
        borrowed.forEach(pool::release);
        for (int i = 0; i < 13; i++) {
            pool.borrow();
        }
        assertEquals(14, made[0]);
        pool.release(borrowed.get(0));
        Thread thread = new Thread(pool::borrow);
        thread.start();
        thread.join();
        assertEquals(15, made[0]);
        assertSame(borrowed.get(0), pool.borrow());
    }

    private static Activity screenWithContainer(FrameLayout container) {
        Activity activity = Robolectric.buildActivity(ui.BaseActivity.class).setup().get();
        container.setId(View.generateViewId());
        activity.setContentView(container);
        return activity;
    }

    @Test
    public void showTabAddsOnceHidesCurrentAndRefusesForeignFragment() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        p0_2 manager = new p0_2(screenWithContainer(container));
        TypedHolder tabs = new TypedHolder(container, manager);
        tabs.showTab(0);
        tabs.showTab(1);
        tabs.showTab(0);
        assertEquals(2, container.getChildCount());
        assertEquals("Live", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
        assertEquals(View.GONE, container.getChildAt(1).getVisibility());
        assertSame(manager.D("android:switcher:0"), manager.x);
        x_2 foreign = manager.D("android:switcher:1");
        foreign.D = new p0_2(manager.activity);
        assertThrows(IllegalStateException.class, () -> tabs.showTab(1));
    }

    @Test
    public void permissionsSplitNormalAndSpecialBySdkRules() {
        String[] names = {"android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS",
                "android.permission.ACCESS_BACKGROUND_LOCATION", "android.permission.SYSTEM_ALERT_WINDOW"};
        ui.BaseActivity activity = Robolectric.buildActivity(ui.BaseActivity.class).setup().get();
        activity.getApplicationInfo().targetSdkVersion = 34;
        permissionrequest.PermissionRequestBuilder request = new TypedHolder(activity, null, 30).permissions(names);
        assertSame(activity, request.activity);
        assertEquals(List.of(names[0], names[1]), new ArrayList<>(request.normalPermissions));
        assertEquals(List.of(names[2], names[3]), new ArrayList<>(request.specialPermissions));

        activity.getApplicationInfo().targetSdkVersion = 32;
        assertTrue(new TypedHolder(activity, null, 30).permissions(names).specialPermissions.contains(names[1]));

        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            assertEquals(Set.of(names[1], names[3]), new TypedHolder(activity, null, 30).permissions(names).specialPermissions);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }

        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        p0_2 manager = new p0_2(screenWithContainer(container));
        new TypedHolder(container, manager).showTab(2);
        x_2 fragment = manager.D("android:switcher:2");
        request = new TypedHolder(null, fragment, 30).permissions(names);
        assertSame(manager.activity, request.activity);
        assertSame(fragment, request.fragment);
        assertThrows(NullPointerException.class, () -> new TypedHolder(null, null, 30).permissions(names));
    }

    private static XmlPullParser parserAtRoot(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(xml));
        parser.nextTag();
        return parser;
    }

    @Test
    public void constraintSetIsReadUnderItsId() throws Exception {
        String ns = " xmlns:android='http://schemas.android.com/apk/res/android' xmlns:app='x'";
        TypedHolder sets = new TypedHolder(null, new SparseArray(), 14);
        sets.parseConstraintSet(RuntimeEnvironment.getApplication(), parserAtRoot("<ConstraintSet" + ns + " android:id='@7'>"
                + "<Constraint android:id='@3' android:layout_width='10dp'><Layout app:layout_constraintTop_toTopOf='parent'/>"
                + "<PropertySet android:alpha='0.5'/><Transform android:rotation='9'/><Motion app:pathMotionArc='flip'/>"
                + "<CustomAttribute app:attributeName='textColor' app:customColorValue='#ff0000'/></Constraint>"
                + "<Guideline android:id='@4'/><ConstraintOverride android:id='@6'/></ConstraintSet>"));
        HashMap<Integer, constraints.ViewConstraint> set = ((constraints.LayoutConstraintSet) ((SparseArray) sets.secondary).get(7)).constraints;
        assertEquals(Set.of(3, 4, 6), set.keySet());
        constraints.ViewConstraint view = set.get(3);
        assertEquals("10dp", view.layout.values.get("layout_width"));
        assertEquals("parent", view.layout.values.get("layout_constraintTop_toTopOf"));
        assertEquals("0.5", view.propertySet.values.get("alpha"));
        assertEquals("9", view.transform.values.get("rotation"));
        assertEquals("flip", view.motion.values.get("pathMotionArc"));
        assertEquals(0xffff0000, view.customAttributes.get("textColor"));
        assertTrue(set.get(4).layout.isGuideline);
        assertTrue(set.get(6).isOverride);

        TypedHolder bad = new TypedHolder(null, new SparseArray(), 14);
        assertThrows(RuntimeException.class, () -> bad.parseConstraintSet(RuntimeEnvironment.getApplication(),
                parserAtRoot("<ConstraintSet id='@1'><Layout/></ConstraintSet>")));
    }

    @Test
    public void optionsOfHoldsEscapedKeys() {
        TypedHolder names = TypedHolder.optionsOf("id", "a\"b\n", "x\u2028");
        Options options = (Options) names.secondary;
        assertEquals(ByteString.encodeUtf8("id\""), options.get(0));
        assertEquals(ByteString.encodeUtf8("a\\\"b\\n\""), options.get(1));
        assertEquals(ByteString.encodeUtf8("x\\u2028\""), options.get(2));
    }

    @Test
    public void queuePollsInOrderAndEmptyGivesNull() {
        TypedHolder queue = new TypedHolder(16, false);
        assertNull(queue.poll());
        PendingPost first = PendingPost.obtain(null, "a");
        PendingPost second = PendingPost.obtain(null, "b");
        queue.enqueue(first);
        queue.enqueue(second);
        assertSame(first, queue.poll());
        assertSame(second, queue.poll());
        assertNull(queue.poll());
        PendingPost third = PendingPost.obtain(null, "c");
        queue.enqueue(third);
        assertSame(third, queue.poll());
        assertThrows(IllegalStateException.class, () -> new TypedHolder(first, null, 16).enqueue(third));
    }

    @Test
    public void decoderBucketsAndDecodeAndEncodeCallbacks() throws Exception {
        TypedHolder registry = new TypedHolder(26);
        registry.getOrAddEntryList("b").add(new registry.DecoderEntry(InputStream.class, Bitmap.class));
        registry.getOrAddEntryList("a").add(new registry.DecoderEntry(Object.class, BitmapDrawable.class));
        registry.getOrAddEntryList("b").add(new registry.DecoderEntry(InputStream.class, BitmapDrawable.class));
        registry.getOrAddEntryList("c").add(new registry.DecoderEntry(File.class, Bitmap.class));
        assertEquals(List.of(Bitmap.class, BitmapDrawable.class), registry.getResourceClasses(FileInputStream.class, Object.class));

        bitmapio.MarkableBufferedStream buffered = new bitmapio.MarkableBufferedStream(null, new byte[64]);
        streams.ExceptionCapturingInputStream failing = new streams.ExceptionCapturingInputStream(new InputStream() {
            public int read() throws IOException {
                throw new IOException("cut");
            }
        });
        TypedHolder callbacks = new TypedHolder(buffered, failing, 31);
        callbacks.onObtainBounds();
        assertEquals(64, buffered.markLimit);
        bitmappool.BitmapRecycler pool = new bitmappool.BitmapRecycler();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        callbacks.onDecodeComplete(bitmap, pool);
        assertEquals(-1, failing.read());
        assertSame(failing.exception, assertThrows(IOException.class, () -> callbacks.onDecodeComplete(bitmap, pool)));
        assertEquals(List.of(bitmap), pool.bitmaps);

        File out = tmp.newFile("cached");
        TypedHolder encoder = new TypedHolder(pool, new bitmapio.BitmapFileEncoder(), 32);
        assertTrue(encoder.encode(new resource.HeldResource(new BitmapDrawable(null, bitmap)), out, new imageio.EncodeOptions()));
        assertTrue(out.length() > 0);
        assertEquals(2, encoder.getEncodeStrategy(null));
    }

    public static class FoundExtractor implements extractor.MediaExtractor {
        public final String name;

        public FoundExtractor(String name) {
            this.name = name;
        }
    }

    @Test
    public void mediaSourcesExtractorsTracksAndFlags() {
        TypedHolder factory = new TypedHolder(RuntimeEnvironment.getApplication(), new datasource.UpstreamSourceFactory());
        datasource.DefaultByteSource source = (datasource.DefaultByteSource) factory.createSource();
        assertSame(RuntimeEnvironment.getApplication(), source.context);
        assertNotSame(source.upstream, ((datasource.DefaultByteSource) factory.createSource()).upstream);

        TypedHolder found = new TypedHolder(new extractor.ConstructorSource(FoundExtractor.class.getName(), String.class));
        assertEquals("x", ((FoundExtractor) found.getExtractor("x")).name);
        TypedHolder missing = new TypedHolder(new extractor.ConstructorSource("no.Such", String.class));
        assertNull(missing.getExtractor("x"));
        assertTrue(((java.util.concurrent.atomic.AtomicBoolean) missing.secondary).get());

        chunk.TrackSampleQueue video = new chunk.TrackSampleQueue();
        TypedHolder tracks = new TypedHolder(new int[] {1, 2, 2}, new chunk.TrackSampleQueue[] {null, video, null}, 33);
        assertSame(video, tracks.getOutputForTrack(2));
        assertTrue(tracks.getOutputForTrack(5) instanceof extractor.DiscardingTrackSink);

        SparseArray times = new SparseArray();
        analytics.AnalyticsEventTime late = new analytics.AnalyticsEventTime();
        times.put(7, late);
        times.put(2, new analytics.AnalyticsEventTime());
        times.put(9, new analytics.AnalyticsEventTime());
        TypedHolder events = new TypedHolder(new flagset.FlagCollection(2, 7), times);
        assertTrue(events.contains(7));
        assertFalse(events.contains(9));
        assertSame(late, ((SparseArray) events.secondary).valueAt(1));
        assertThrows(NullPointerException.class, () -> new TypedHolder(new flagset.FlagCollection(3), times));
    }

    private static long[] gfMultiply(long xh, long xl, long yh, long yl) {
        long zh = 0, zl = 0;
        for (int i = 0; i < 128; i++) {
            if (((i < 64 ? xh >>> (63 - i) : xl >>> (127 - i)) & 1) != 0) {
                zh ^= yh;
                zl ^= yl;
            }
            boolean carry = (yl & 1) != 0;
            yl = yl >>> 1 | yh << 63;
            yh = yh >>> 1 ^ (carry ? 0xE100000000000000L : 0);
        }
        return new long[] {zh, zl};
    }

    @Test
    public void multiplyInPlaceMatchesBitwiseGcmProduct() {
        Random random = new Random(5);
        long hh = random.nextLong(), hl = random.nextLong();
        long[][] table = new long[256][];
        for (int b = 0; b < 256; b++) {
            table[b] = gfMultiply((long) b << 56, 0, hh, hl);
        }
        byte[] block = new byte[16];
        random.nextBytes(block);
        java.nio.ByteBuffer x = java.nio.ByteBuffer.wrap(block.clone());
        new TypedHolder(null, table, 34).multiplyInPlace(block);
        java.nio.ByteBuffer product = java.nio.ByteBuffer.wrap(block);
        assertArrayEquals(gfMultiply(x.getLong(), x.getLong(), hh, hl), new long[] {product.getLong(), product.getLong()});
    }

    @Test
    public void frameValuesMapViewAndToString() {
        animation.AnimationValue value = new animation.AnimationValue();
        TypedHolder keyframes = new TypedHolder(value);
        assertSame(value, keyframes.getValueInternal(1, 2, "a", "b", 0.25f, 0.5f, 0.75f));
        keyframe.FrameInfo frame = (keyframe.FrameInfo) keyframes.primary;
        assertEquals("b", frame.endValue);
        assertEquals(0.5f, frame.interpolatedKeyframeProgress, 0);

        TypedHolder map = new TypedHolder(40);
        ((HashMap) map.primary).put("k", 1);
        Map view = map.unmodifiableView();
        ((HashMap) map.primary).put("later", 2);
        assertEquals(Map.of("k", 1), map.unmodifiableView());
        assertThrows(UnsupportedOperationException.class, () -> view.put("x", 3));

        assertEquals("Bounds{lower=Insets{left=1, top=2, right=3, bottom=4} upper=null}",
                new TypedHolder(new insets.EdgeInsets(1, 2, 3, 4), null, 3).toString());
        TypedHolder goals = new TypedHolder(new solver.GoalRow());
        assertEquals("[ ] null", goals.toString());
        solver.Variable variable = new solver.Variable("v");
        variable.goalStrengths[1] = 2;
        goals.primary = variable;
        assertEquals("[ 0.0 2.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 ] v", goals.toString());
    }
}
