/*
 * Holds two untyped slots whose meaning is set by the constructor used and by the kind code, so
 * one class serves many unrelated roles: a decoder-registry bucket index, a text accumulator that
 * moves from a single String to a pooled StringBuilder, a head/tail post queue, an atomic-file
 * pair, a per-thread object pool, a tab switcher, a local server starter and adapters for media,
 * image and animation libraries. Each method casts primary and secondary to the types its role
 * needs, so calling a method on a holder built for another role fails with a ClassCastException.
 * Methods of one role share state only through these two fields. The synchronized methods (bucket
 * index, post queue, map view, server start) all lock on the holder itself.
 */
package app.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.opengl.EGL14;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.Xml;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.core.PriorityGoalRow;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.widget.ConstraintAttribute;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.Insets;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.FlagSet;
import androidx.media3.common.util.AtomicFile;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.TrackOutput;

import animation.AnimationValue;

import app.eventbus.PendingPost;

import bytes.ByteUtil;

import collections.ListHelpers;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.provider.ResourceDecoderRegistry;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.github.catvod.Proxy;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.squareup.moshi.JsonUtf8Writer;

import datasource.UpstreamSourceFactory;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import org.jsoup.internal.StringUtil;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import pages.CenterTabFragment;
import pages.LeadingTabFragment;
import pages.TrailingTabFragment;

import server.LocalServer;

import solver.TextBuilders;

import special.SpecialPermissions;

import suppliers.SwitchedSupplier;

import text.StringJoin;

import ui.BaseActivity;

/**
 * Multi-purpose holder; what primary and secondary hold depends on kind.
 */
public class TypedHolder implements ResourceEncoder, Downsampler.DecodeCallbacks, DataSource.Factory {
    /**
     * First slot; for the text accumulator it holds the single piece before a builder is needed,
     * for the post queue the head, for the atomic file the main file.
     */
    public Object primary;
    /**
     * Second slot; for the text accumulator it holds the pooled builder once two pieces exist, for
     * the post queue the tail, for the atomic file the backup file.
     */
    public Object secondary;
    /**
     * Role code fixed at construction; toString switches on it, and only kinds 3, 12 and 27 get
     * their own output there.
     */
    public final int kind;

    /**
     * Stores both slots as given; optionsOf uses it with kind 19.
     */
    public TypedHolder(Object first, Object second, int n) {
        this.kind = n;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Builds default state per kind: 17 two Rects, 22 no EGL context plus a list, 24 a fresh
     * LottieFrameInfo, 25 an AtomicReference plus an empty ArrayMap, 26 the ordered bucket list
     * and bucket map read by getResourceClasses and getOrAddEntryList; any other kind gets only a
     * HashMap in primary, which unmodifiableView copies.
     */
    public TypedHolder(int i1) {
        this.kind = i1;
        switch (i1) {
            case 17:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
            case 22:
                this.primary = EGL14.EGL_NO_CONTEXT;
                this.secondary = new ArrayList();
                return;
            case 24:
                this.primary = new LottieFrameInfo();
                this.secondary = null;
                return;
            case 25:
                this.primary = new AtomicReference();
                this.secondary = new ArrayMap(0);
                return;
            case 26:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                return;
            default:
                this.primary = new HashMap();
                return;
        }
    }

    /**
     * Sets only the kind and leaves both slots null, which the text accumulator reads as empty:
     * value returns "" and hasData returns false.
     */
    public TypedHolder(int n, boolean bl) {
        this.kind = n;
    }

    /**
     * Collects the resource classes that registered decoders can produce from data of clazz and
     * that are assignable to clazz2, walking buckets in the order of the primary list so earlier
     * buckets' classes come first.
     */
    public synchronized ArrayList getResourceClasses(Class clazz, Class clazz2) {
        ArrayList arrayList = new ArrayList();
        for (String bucket : (ArrayList<String>) this.primary) {
            // A bucket name in the order list may have no entry list yet; it is skipped.
            List list = (List) ((HashMap) this.secondary).get(bucket);
            if (list == null) continue;
            for (ResourceDecoderRegistry.Entry entry : (List<ResourceDecoderRegistry.Entry>) list) {
                // The decoder's data class must be a supertype of clazz, and the class it produces
                // must fit the requested type clazz2.
                boolean matches = entry.dataClass.isAssignableFrom(clazz) && clazz2.isAssignableFrom(entry.resourceClass);
                // Each resource class appears once even if several decoders or buckets produce it.
                if (!matches || arrayList.contains(entry.resourceClass)) continue;
                arrayList.add(entry.resourceClass);
            }
        }
        return arrayList;
    }

    /**
     * Pairs the main file with a sibling backup named by appending ".bak", e.g. cache.idx with
     * cache.idx.bak, which startWrite uses.
     */
    public TypedHolder(File file) {
        this.kind = 0;
        this.primary = file;
        this.secondary = new File(file.getPath() + ".bak");
    }

    @Override
    public void onObtainBounds() {
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) this.primary;
        synchronized (stream) {
            // Raising the mark limit to the whole buffer length keeps the mark valid for any read
            // that stays within the buffer, so the stream can be reset after the bounds pass; the
            // stream's monitor is held while changing it.
            stream.marklimit = stream.buf.length;
        }
    }

    /**
     * Returns the mutable entry list for a bucket, registering the bucket at the end of the order
     * list on first use; a repeated name keeps its first position.
     */
    public synchronized List getOrAddEntryList(String string2) {
        if (!((ArrayList) this.primary).contains(string2)) {
            ((ArrayList) this.primary).add(string2);
        }
        List list = (List) ((HashMap) this.secondary).get(string2);
        // An empty list is created on first request so callers can add entries to it directly.
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.secondary).put(string2, list);
        }
        return list;
    }

    /**
     * Multiplies the 16-byte block in place using the precomputed lookup table.
     */
    public void multiplyInPlace(byte[] block) {
        // The row for the last byte seeds the 128-bit accumulator, high half from entry[0] and low
        // half from entry[1].
        long[] entry = ((long[][]) this.secondary)[block[15] & 0xff];
        long high = entry[0];
        long low = entry[1];
        // Walks the remaining bytes from index 14 down to 0; each step shifts the accumulator
        // right by one byte and XORs in the row for that byte.
        for (int n = 14; n >= 0; n--) {
            long[] row = ((long[][]) this.secondary)[block[n] & 0xff];
            // The byte about to fall off the low end is kept in the top 8 bits so it can be folded
            // back into high.
            long shifted = low << 56;
            low = (low >>> 8 | high << 56) ^ row[1];
            // High shifts right by 8 and the dropped byte is folded back as XORs of copies shifted
            // by 0, 1, 2 and 7 bits.
            high = high >>> 8 ^ row[0] ^ shifted ^ shifted >>> 1 ^ shifted >>> 2 ^ shifted >>> 7;
        }
        // Writes high into bytes 0 to 7 and low into bytes 8 to 15, overwriting the input block.
        ByteUtil.putLong(block, 0, high);
        ByteUtil.putLong(block, 8, low);
    }

    /**
     * Tab switcher state for showTab: the fragment manager in primary, the container view in
     * secondary.
     */
    public TypedHolder(ViewGroup viewGroup, FragmentManager fragmentManager) {
        this.kind = 29;
        this.secondary = viewGroup;
        this.primary = fragmentManager;
    }

    /**
     * Per-thread pool: the supplier creates new instances, and primary is a ThreadLocal whose
     * initial value comes from SwitchedSupplier(6); borrow and release expect that value to be a
     * SoftReference to a deque.
     */
    public TypedHolder(Supplier supplier) {
        this.kind = 21;
        this.secondary = supplier;
        SwitchedSupplier initialValue = new SwitchedSupplier(6);
        this.primary = ThreadLocal.withInitial(initialValue);
    }

    /**
     * Constant-value animation callback that reuses one LottieFrameInfo for every frame.
     */
    public TypedHolder(AnimationValue value) {
        this.kind = 24;
        this.primary = new LottieFrameInfo();
        this.secondary = value;
    }

    public TypedHolder(PriorityGoalRow row) {
        this.kind = 12;
        // Only secondary is set, so primary stays null and toString for kind 12 skips the
        // nine-entry vector until primary is assigned.
        this.secondary = row;
    }

    /**
     * Ignores the frame info and returns the held value, so every frame yields the same value.
     */
    public Object getValue(LottieFrameInfo frameInfo) {
        return (AnimationValue) this.secondary;
    }

    /**
     * Copies the keyframe data into the frame info in primary, reused on each call rather than
     * allocated per frame, then asks getValue for the result.
     */
    public Object getValueInternal(float startFrame, float endFrame, Object startValue, Object endValue,
            float linearProgress, float interpolatedProgress, float overallProgress) {
        LottieFrameInfo frameInfo = (LottieFrameInfo) this.primary;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearKeyframeProgress = linearProgress;
        frameInfo.interpolatedKeyframeProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;
        return getValue(frameInfo);
    }

    /**
     * Builds a permission request from a host activity in primary or a fragment in secondary,
     * splitting the names into normal and special sets by membership in SpecialPermissions.all.
     */
    public PermissionBuilder permissions(String... permissionNames) {
        List list = ListHelpers.listOf(Arrays.copyOf(permissionNames, permissionNames.length));
        Fragment fragment = (Fragment) this.secondary;
        LinkedHashSet normalPermissions = new LinkedHashSet();
        LinkedHashSet specialPermissions = new LinkedHashSet();
        int sdkInt = Build.VERSION.SDK_INT;
        BaseActivity activity = (BaseActivity) this.primary;
        int targetSdkVersion;
        // The target SDK comes from the activity when present, otherwise from the fragment's
        // context, so the fragment must be non-null here.
        if (activity != null) {
            targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
        } else {
            Intrinsics.checkNotNull(fragment);
            targetSdkVersion = fragment.requireContext().getApplicationInfo().targetSdkVersion;
        }
        // Duplicate names collapse because both sets are LinkedHashSets, which also keep
        // first-seen order.
        for (String permission : (List<String>) list) {
            if (SpecialPermissions.all.contains(permission)) {
                specialPermissions.add(permission);
                continue;
            }
            normalPermissions.add(permission);
        }
        // Background location goes back to the normal set on SDK 29, and on SDK 30 only when the
        // app targets below 30; e.g. SDK 30 with target 29 moves it, SDK 30 with target 30 keeps
        // it special.
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
                && (sdkInt == 29 || sdkInt == 30 && targetSdkVersion < 30)) {
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }
        // Notifications move to the normal set only when both the device SDK and the target SDK
        // are 33 or higher.
        if (specialPermissions.contains("android.permission.POST_NOTIFICATIONS") && sdkInt >= 33 && targetSdkVersion >= 33) {
            specialPermissions.remove("android.permission.POST_NOTIFICATIONS");
            normalPermissions.add("android.permission.POST_NOTIFICATIONS");
        }
        PermissionBuilder builder = new PermissionBuilder();
        // Every builder collection starts empty and the orientation field starts at -1.
        builder.requestedOrientation = -1;
        builder.grantedPermissions = new LinkedHashSet();
        builder.deniedPermissions = new LinkedHashSet();
        builder.permanentDeniedPermissions = new LinkedHashSet();
        builder.permissionsWontRequest = new LinkedHashSet();
        new LinkedHashSet();
        builder.tempPermanentDeniedPermissions = new LinkedHashSet();
        builder.forwardPermissions = new LinkedHashSet();
        if (activity != null) {
            builder.activity = activity;
        }
        // With no activity, the builder takes the fragment's activity, which requireActivity
        // demands is attached.
        if (activity == null && fragment != null) {
            builder.activity = fragment.requireActivity();
        }
        builder.fragment = fragment;
        builder.normalPermissions = normalPermissions;
        builder.specialPermissions = specialPermissions;
        return builder;
    }

    /**
     * Accumulates text lazily: a first piece is kept as a plain String in primary, and a pooled
     * StringBuilder is borrowed only when a second piece arrives.
     */
    public void append(String string2) {
        StringBuilder stringBuilder = (StringBuilder) this.secondary;
        if (stringBuilder != null) {
            stringBuilder.append(string2);
            return;
        }
        // On a second piece the held string moves into a borrowed builder and primary is cleared
        // so only one slot holds the text; e.g. append("a") stores "a", then append("b") leaves a
        // builder holding "ab" and primary null.
        if ((String) this.primary != null) {
            StringBuilder borrowed = StringUtil.borrowBuilder();
            this.secondary = borrowed;
            borrowed.append((String) this.primary);
            this.primary = null;
            ((StringBuilder) this.secondary).append(string2);
            return;
        }
        this.primary = string2;
    }

    @Override
    public DataSource createDataSource() {
        // Each call wraps a fresh upstream source from the held factory in a DefaultDataSource
        // bound to the stored context.
        return new DefaultDataSource((Context) this.primary, ((DataSource.Factory) this.secondary).createDataSource());
    }

    public boolean hasData() {
        // True once anything has been appended, even an empty string, since only null slots count
        // as empty.
        return ((StringBuilder) this.secondary) != null || this.primary != null;
    }

    @Override
    public boolean encode(Object object, File file, com.bumptech.glide.load.Options options) {
        // Unwraps the bitmap from the drawable resource and wraps it with the held pool so the
        // bitmap encoder can write it to the file.
        Resource drawableResource = (Resource) object;
        return ((BitmapEncoder) this.secondary).encode(
                new BitmapResource(((BitmapDrawable) drawableResource.get()).getBitmap(),
                        (BitmapPool) this.primary), file, options);
    }

    @Override
    public void onDecodeComplete(Bitmap bitmap, BitmapPool pool) {
        // If the wrapped stream caught an IOException during decoding, the decode counts as
        // failed: the partial bitmap goes back to the pool and the exception is rethrown
        // unchecked.
        IOException streamException = ((ExceptionCatchingInputStream) this.secondary).exception;
        if (streamException != null) {
            if (bitmap != null) {
                pool.put(bitmap);
            }
            throw rethrowUnchecked(streamException);
        }
    }

    @Override
    public int getEncodeStrategy(com.bumptech.glide.load.Options options) {
        // Returns the same strategy code for every options value.
        return 2;
    }

    /**
     * Appends a post at the tail of a singly linked queue, head in primary and tail in secondary,
     * then wakes any thread waiting on this holder.
     */
    public synchronized void enqueue(PendingPost pendingPost) {
        PendingPost tail = (PendingPost) this.secondary;
        // An empty queue must have both ends null; a head without a tail means the links are
        // inconsistent.
        if (tail == null) {
            if (this.primary == null) {
                this.secondary = pendingPost;
                this.primary = pendingPost;
            } else {
                throw new IllegalStateException("Head present, but no tail");
            }
        } else {
            tail.next = pendingPost;
            this.secondary = pendingPost;
        }
        // notifyAll needs the holder's monitor, which this synchronized method already holds.
        this.notifyAll();
    }

    /**
     * Removes and returns the head, or null when the queue is empty.
     */
    public synchronized PendingPost poll() {
        PendingPost pendingPost = (PendingPost) this.primary;
        if (pendingPost != null) {
            this.primary = pendingPost.next;
            // Removing the last post also clears the tail, so the next enqueue sees an empty queue
            // instead of throwing.
            if ((PendingPost) this.primary == null) {
                this.secondary = null;
            }
        }
        return pendingPost;
    }

    /**
     * Returns the accumulated text; a builder in use has its text moved into primary and goes back
     * to the pool, so later appends start again from the single-string state.
     */
    public String value() {
        StringBuilder stringBuilder = (StringBuilder) this.secondary;
        if (stringBuilder != null) {
            this.primary = stringBuilder.toString();
            StringUtil.releaseBuilder((StringBuilder) this.secondary);
            this.secondary = null;
            return (String) this.primary;
        }
        String object = (String) this.primary;
        if (object != null) {
            return object;
        }
        // Nothing appended yet yields an empty string rather than null.
        return "";
    }

    /**
     * Lazily builds a read-only copy of the primary map and reuses it on later calls, so entries
     * added to primary afterwards are not visible through it.
     */
    public synchronized Map unmodifiableView() {
        if ((Map) this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    /**
     * Starts the local server on the first free port from 9978 upwards.
     */
    public synchronized void startServer() {
        // Already running: the existing server and port are kept.
        if ((LocalServer) this.secondary != null) {
            return;
        }
        // Tries ports 9978 through 9998, 21 in all; a port that fails to construct or start moves
        // the loop to the next one, and if every one fails no server is left stored.
        int n = 9978;
        while (n < 9999) {
            try {
                NanoHTTPD httpd = new LocalServer(n);
                // Stored before starting; a failure clears it so the early-return check does not
                // treat a dead server as running.
                this.secondary = httpd;
                httpd.start(500);
                // The port is published to Proxy only after start succeeds.
                Proxy.set(n);
            } catch (Throwable throwable) {
                this.secondary = null;
                ++n;
                continue;
            }
            break;
        }
    }

    public Extractor getExtractor(Object... objectArray) {
        // Lazily resolves an extension extractor's constructor and instantiates it with the given
        // arguments, returning null when the extension class is absent.
        AtomicBoolean loaded = (AtomicBoolean) this.secondary;
        Constructor constructor = null;
        // The flag's monitor serialises lookups; once a ClassNotFoundException sets it, later
        // calls skip the lookup and return null.
        synchronized (loaded) {
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    constructor = ((DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier) this.primary).getConstructor();
                } catch (ClassNotFoundException classNotFoundException) {
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception exception) {
                    // Other lookup failures are not remembered, so each later call tries again and
                    // may throw again.
                    throw new RuntimeException("Error instantiating extension", exception);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // Instantiation runs outside the lock, and any failure, including one from the
            // extractor's own constructor, is wrapped.
            return (Extractor) constructor.newInstance(objectArray);
        } catch (Exception exception) {
            throw new IllegalStateException("Unexpected error creating extractor", exception);
        }
    }

    /**
     * Clears the accumulator; a builder goes back to the pool only when it holds 8192 characters
     * or fewer, and a larger one is just dropped.
     */
    public void reset() {
        StringBuilder stringBuilder = (StringBuilder) this.secondary;
        if (stringBuilder != null) {
            String[] padding = StringUtil.padding;
            if (stringBuilder.length() <= 8192) {
                // Emptied before pooling so the next borrower starts blank.
                stringBuilder.delete(0, stringBuilder.length());
                StringUtil.BuilderPool.release(stringBuilder);
            }
            this.secondary = null;
        }
        this.primary = null;
    }

    /**
     * Same single-string then builder promotion as append(String) for one character; a first
     * character is stored as a one-character String.
     */
    public void append(char c) {
        StringBuilder stringBuilder = (StringBuilder) this.secondary;
        if (stringBuilder != null) {
            stringBuilder.append(c);
            return;
        }
        String string2 = (String) this.primary;
        if (string2 != null) {
            StringBuilder borrowed = StringUtil.borrowBuilder();
            this.secondary = borrowed;
            borrowed.append((String) this.primary);
            this.primary = null;
            ((StringBuilder) this.secondary).append(c);
            return;
        }
        this.primary = String.valueOf(c);
    }

    /**
     * Reads a ConstraintSet element: finds its id attribute, resolves it to a resource id, parses
     * the child elements into constraints and stores the set under that id in the SparseArray in
     * secondary.
     */
    public void parseConstraintSet(Context context, XmlPullParser xmlPullParser) {
        ConstraintSet constraintSet = new ConstraintSet();
        int n2 = xmlPullParser.getAttributeCount();
        for (int i2 = 0; i2 < n2; ++i2) {
            String string2 = xmlPullParser.getAttributeName(i2);
            String string32 = xmlPullParser.getAttributeValue(i2);
            // Only the first id attribute is handled, as the method returns after it; without one
            // nothing is stored.
            if (string2 == null || string32 == null || !"id".equals(string2)) continue;
            int n3 = -1;
            // A value with a slash is resolved by the name after it through resources;
            // getIdentifier gives 0, not -1, for an unknown name, so the numeric fallback below is
            // skipped.
            if (string32.contains("/")) {
                String idName = string32.substring(string32.indexOf(47) + 1);
                n3 = context.getResources().getIdentifier(idName, "id", context.getPackageName());
            }
            if (n3 == -1) {
                // A value without a slash is parsed as a number after dropping its first
                // character, e.g. "a5" gives 5; a one-character value leaves -1 and logs an error.
                if (string32.length() > 1) {
                    n3 = Integer.parseInt(string32.substring(1));
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id");
                }
            }
            try {
                int eventType = xmlPullParser.getEventType();
                ConstraintSet.Constraint constraint = null;
                parsing:
                for (; eventType != 1; eventType = xmlPullParser.next()) {
                    if (eventType != 0) {
                        if (eventType != 2) {
                            if (eventType == 3) {
                                // End tags match case-insensitively; closing a guideline,
                                // constraint or constraintoverride stores the current constraint
                                // under its view id and clears it.
                                switch (xmlPullParser.getName().toLowerCase(Locale.ROOT)) {
                                    case "guideline":
                                        break;
                                    case "constraint":
                                        break;
                                    case "constraintoverride":
                                        break;
                                    case "constraintset":
                                        break parsing;
                                    default:
                                        continue;
                                }
                                constraintSet.mConstraints.put(constraint.mViewId, constraint);
                                constraint = null;
                            }
                        } else {
                            // Start tags match case-sensitively; Constraint, ConstraintOverride,
                            // Guideline and Barrier start a new constraint, while Layout, Motion,
                            // PropertySet and Transform fill parts of the current one and require
                            // it.
                            switch (xmlPullParser.getName()) {
                                case "Layout":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + xmlPullParser.getLineNumber());
                                    }
                                    constraint.layout.fillFromAttributes(context, Xml.asAttributeSet(xmlPullParser));
                                    continue;
                                case "Motion":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + xmlPullParser.getLineNumber());
                                    }
                                    constraint.motion.fillFromAttributes(context, Xml.asAttributeSet(xmlPullParser));
                                    continue;
                                case "ConstraintOverride":
                                    // The override flag is true only for ConstraintOverride.
                                    constraint = ConstraintSet.fillFromAttributeList(context, Xml.asAttributeSet(xmlPullParser), true);
                                    continue;
                                case "PropertySet":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + xmlPullParser.getLineNumber());
                                    }
                                    constraint.propertySet.fillFromAttributes(context, Xml.asAttributeSet(xmlPullParser));
                                    continue;
                                case "Transform":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint "
                                                + xmlPullParser.getLineNumber());
                                    }
                                    constraint.transform.fillFromAttributes(context, Xml.asAttributeSet(xmlPullParser));
                                    continue;
                                case "Guideline":
                                    constraint = ConstraintSet.fillFromAttributeList(context, Xml.asAttributeSet(xmlPullParser), false);
                                    constraint.layout.mIsGuideline = true;
                                    continue;
                                case "CustomMethod":
                                    // CustomMethod and CustomAttribute both fall through to custom
                                    // attribute parsing below.
                                    break;
                                case "Barrier":
                                    constraint = ConstraintSet.fillFromAttributeList(context, Xml.asAttributeSet(xmlPullParser), false);
                                    constraint.layout.mHelperType = 1;
                                    continue;
                                case "CustomAttribute":
                                    break;
                                case "Constraint":
                                    constraint = ConstraintSet.fillFromAttributeList(context, Xml.asAttributeSet(xmlPullParser), false);
                                    continue;
                                default:
                                    continue;
                            }
                            if (constraint == null) {
                                throw new RuntimeException("XML parser error must be within a Constraint "
                                        + xmlPullParser.getLineNumber());
                            }
                            // Custom attributes are added to the current constraint's custom map.
                            ConstraintAttribute.parse(context, xmlPullParser, constraint.mCustomConstraints);
                        }
                    } else {
                        xmlPullParser.getName();
                    }
                }
            } catch (XmlPullParserException xmlPullParserException) {
                // Parse errors are only printed; the set parsed so far is still stored below.
                xmlPullParserException.printStackTrace();
            } catch (IOException iOException) {
                iOException.printStackTrace();
            }
            ((SparseArray) this.secondary).put(n3, constraintSet);
            return;
        }
    }

    public TypedHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 18;
        this.primary = cryptoInfo;
        // Keeps an empty (0, 0) pattern alongside the crypto info.
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Opens the main file for writing while keeping a backup: an existing backup is kept and the
     * main file deleted, otherwise the main file is renamed to become the backup, with only a
     * warning if the rename fails.
     */
    public AtomicFile.AtomicFileOutputStream startWrite() throws IOException {
        File file = (File) this.primary;
        File file2 = (File) this.secondary;
        if (file.exists()) {
            if (file2.exists()) {
                file.delete();
            } else if (!file.renameTo(file2)) {
                Logs.logWarning("AtomicFile", "Couldn't rename file " + file + " to backup file " + file2);
            }
        }
        // A missing parent directory makes the first open fail; directories are then created and
        // the open retried once.
        try {
            return new AtomicFile.AtomicFileOutputStream(file);
        } catch (FileNotFoundException fileNotFoundException) {
            File parentFile = file.getParentFile();
            // mkdirs also returns false when the directory already exists, so that case ends in
            // IOException too.
            if (parentFile == null || !parentFile.mkdirs()) {
                throw new IOException("Couldn't create " + file, fileNotFoundException);
            }
            try {
                return new AtomicFile.AtomicFileOutputStream(file);
            } catch (FileNotFoundException fileNotFoundException2) {
                throw new IOException("Couldn't create " + file, fileNotFoundException2);
            }
        }
    }

    public boolean contains(int n) {
        // True when flag n is set in the held FlagSet's bit array.
        return ((FlagSet) this.primary).flags.get(n);
    }

    /**
     * Builds a kind 19 holder pairing a copy of the names with okio Options of their JSON-encoded
     * forms, so a reader can match a name by its encoded bytes.
     */
    public static TypedHolder optionsOf(String... names) {
        try {
            ByteString[] byteStringArray = new ByteString[names.length];
            Buffer buffer = new Buffer();
            for (int i2 = 0; i2 < names.length; ++i2) {
                String string2 = names[i2];
                String[] stringArray = JsonUtf8Writer.REPLACEMENT_CHARS;
                // Opening quote; byte 34 is the double-quote character.
                buffer.writeByte(34);
                int n2 = string2.length();
                int n3 = 0;
                for (int n = 0; n < n2; ++n) {
                    char charAt = string2.charAt(n);
                    String string3;
                    // Characters below 0x80 use the writer's replacement table, where null means
                    // copy unchanged; U+2028 and U+2029 are escaped; every other character is
                    // copied as is.
                    if (charAt < '\u0080') {
                        string3 = stringArray[charAt];
                        if (string3 == null) continue;
                    } else if (charAt == '\u2028') {
                        string3 = "\\u2028";
                    } else {
                        if (charAt != '\u2029') continue;
                        string3 = "\\u2029";
                    }
                    // The unescaped stretch before the replaced character is copied in one write,
                    // then the replacement; n3 marks where the next unwritten stretch begins.
                    if (n3 < n) {
                        buffer.writeUtf8(string2, n3, n);
                    }
                    buffer.writeUtf8(string3);
                    n3 = n + 1;
                }
                if (n3 < n2) {
                    buffer.writeUtf8(string2, n3, n2);
                }
                // Closing quote.
                buffer.writeByte(34);
                // Drops the opening quote, leaving the escaped name followed by its closing quote;
                // e.g. id becomes the bytes id" in the options.
                buffer.readByte();
                byteStringArray[i2] = buffer.readByteString();
            }
            return new TypedHolder(names.clone(), Options.of(byteStringArray), 19);
        } catch (IOException iOException) {
            // The buffer is in memory, so an IOException is not expected and is turned into an
            // AssertionError.
            throw new AssertionError(iOException);
        }
    }

    public TrackOutput getOutputForTrack(int n) {
        // Linear search for the sample queue whose track type matches; the first match wins when
        // types repeat.
        for (int i2 = 0; i2 < ((int[]) this.primary).length; ++i2) {
            if (n != ((int[]) this.primary)[i2]) continue;
            return ((SampleQueue[]) this.secondary)[i2];
        }
        // Unknown track types get a discarding output, so their samples are dropped instead of
        // failing extraction.
        Logs.warn("BaseMediaChunkOutput", "Unmatched track of type: " + n);
        return new DiscardingTrackOutput();
    }

    /**
     * Keeps event times only for the flags set in flagSet, looked up from sparseArray.
     */
    public TypedHolder(FlagSet flagSet, SparseArray sparseArray) {
        this.kind = 28;
        this.primary = flagSet;
        SparseBooleanArray flagBits = flagSet.flags;
        SparseArray eventTimes = new SparseArray(flagBits.size());
        for (int n = 0; n < flagBits.size(); ++n) {
            // Reads the n-th set flag, so the loop visits each set flag once.
            int flag = flagSet.get(n);
            AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) sparseArray.get(flag);
            // Throws NullPointerException when a set flag has no event time in sparseArray.
            eventTime.getClass();
            eventTimes.append(flag, eventTime);
        }
        this.secondary = eventTimes;
    }

    public TypedHolder(DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier constructorSupplier) {
        this.kind = 13;
        this.primary = constructorSupplier;
        this.secondary = new AtomicBoolean(false);
    }

    public TypedHolder(Context context, UpstreamSourceFactory baseDataSourceFactory) {
        this.kind = 10;
        // Holds the application context, not the caller's, for createDataSource; getClass on the
        // factory throws at construction if it is null.
        this.primary = context.getApplicationContext();
        baseDataSourceFactory.getClass();
        this.secondary = baseDataSourceFactory;
    }

    /**
     * Shows tab n in the container, creating its fragment on first use, hiding the current primary
     * fragment and making the shown one primary, all in one transaction.
     */
    public void showTab(int n) {
        // Tag built from the switcher prefix and n; a fragment already registered under that tag
        // is reused.
        String string2 = StringJoin.appendInt(n, "android:switcher:");
        FragmentManager fragmentManager = (FragmentManager) this.primary;
        Fragment fragment = fragmentManager.findFragmentByTag(string2);
        if (fragment == null) {
            // Only indexes 0, 1 and 2 create a fragment; any other index with no tagged fragment
            // leaves fragment null.
            if (n == 0) {
                fragment = new LeadingTabFragment();
            } else if (n == 1) {
                fragment = new CenterTabFragment();
            } else if (n == 2) {
                fragment = new TrailingTabFragment();
            } else {
                fragment = null;
            }
        }
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.mTransition = 4097;
        // The fragment is added to the container only when the manager does not already hold it.
        if (fragmentManager.findFragmentByTag(string2) == null) {
            transaction.doAddOp(((ViewGroup) this.secondary).getId(), fragment, string2, 1);
        }
        Fragment current = fragmentManager.mPrimaryNav;
        // The previous primary fragment is hidden unless it is the tab being shown.
        if (current != null && current != fragment) {
            transaction.hide(current);
        }
        FragmentManager owner = fragment.mFragmentManager;
        FragmentManager manager = transaction.mManager;
        // A fragment owned by another manager cannot be shown by this transaction.
        if (owner != null && owner != manager) {
            throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // The op added after each check matches that check's message: show first, then primary
        // navigation.
        transaction.addOp(new FragmentTransaction.Op(5, fragment));
        FragmentManager navigationOwner = fragment.mFragmentManager;
        if (navigationOwner != null && navigationOwner != manager) {
            throw new IllegalStateException("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.addOp(new FragmentTransaction.Op(8, fragment));
        // Reordering is allowed and the transaction is kept off the back stack.
        transaction.mReorderingAllowed = true;
        if (transaction.mAddToBackStack) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.mAllowAddToBackStack = false;
        // The transaction is executed immediately through the manager rather than queued.
        manager.execSingleAction(transaction, true);
    }

    /**
     * Takes an instance from this thread's pool, or creates one with the supplier when the pool is
     * empty.
     */
    public Object borrow() {
        ThreadLocal threadLocal = (ThreadLocal) this.primary;
        // The soft reference can be cleared by the garbage collector under memory pressure; a
        // fresh deque is then installed for this thread.
        ArrayDeque arrayDeque = (ArrayDeque) ((SoftReference) threadLocal.get()).get();
        if (arrayDeque == null) {
            arrayDeque = new ArrayDeque();
            threadLocal.set(new SoftReference<ArrayDeque>(arrayDeque));
        }
        if (!arrayDeque.isEmpty()) {
            return arrayDeque.pop();
        }
        return ((Supplier) this.secondary).get();
    }

    /**
     * Returns an instance to this thread's pool; when the pool is full the instance is simply
     * dropped.
     */
    public void release(Object object) {
        ThreadLocal threadLocal = (ThreadLocal) this.primary;
        ArrayDeque arrayDeque = (ArrayDeque) ((SoftReference) threadLocal.get()).get();
        if (arrayDeque == null) {
            arrayDeque = new ArrayDeque();
            threadLocal.set(new SoftReference<ArrayDeque>(arrayDeque));
        }
        // keeps at most 12 idle instances per thread
        if (arrayDeque.size() < 12) {
            arrayDeque.push(object);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3: {
                // Kind 3 holds lower and upper insets.
                return "Bounds{lower=" + (Insets) this.primary + " upper=" + (Insets) this.secondary + "}";
            }
            case 12: {
                SolverVariable variable = (SolverVariable) this.primary;
                String string3 = "[ ";
                if (variable != null) {
                    // Prints the nine goal strength entries of the variable, space separated.
                    for (int n = 0; n < 9; ++n) {
                        string3 = TextBuilders.builderFrom(string3).append(((SolverVariable) this.primary).goalStrengthVector[n]).append(" ").toString();
                    }
                }
                return TextBuilders.builderJoining(string3, "] ").append((SolverVariable) this.primary).toString();
            }
            case 27: {
                // Kind 27 reads the accumulated text without releasing the builder, unlike value.
                StringBuilder stringBuilder = (StringBuilder) this.secondary;
                String string2;
                if (stringBuilder != null) {
                    string2 = stringBuilder.toString();
                } else {
                    string2 = (String) this.primary;
                    if (string2 == null) {
                        string2 = "";
                    }
                }
                return string2;
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so any Throwable, checked ones included, is
        // thrown as is without a throws clause; the declared return type lets callers write throw
        // rethrowUnchecked(e).
        throw (T) thrown;
    }
}
