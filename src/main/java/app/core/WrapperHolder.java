/*
 * Keeps two untyped slots whose contents depend on which constructor built the holder, with kind
 * recording that form. One class covers many separate jobs: toasts and error text, event-message
 * encoding into a reused buffer, tagged logging to a listener list, device-session callbacks,
 * transport-stream program-table parsing, HLS parser wrapping that filters manifests by a key
 * list, program-stream timestamp search, pager window insets, action-mode callbacks, a
 * one-at-a-time DRM provisioning queue, and fragment lifecycle dispatch. Most instance methods
 * cast primary and secondary to the types their matching constructor stored, so the holder must
 * come from that constructor. State shared beyond one holder includes the static toast holder and
 * the shared emoji editable factory.
 */
package app.core;

import android.animation.Animator;
import android.graphics.Rect;
import android.media.MediaMetadata;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat.MediaControllerImplApi21;
import android.support.v4.media.session.MediaControllerCompat.MediaControllerImplApi29;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.AppCompatDelegateImpl.AnimationCallback;
import androidx.appcompat.view.StandaloneActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.appcompat.view.SupportActionModeWrapper.CallbackWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiProcessor;
import androidx.emoji2.text.TypefaceEmojiRasterizer;
import androidx.emoji2.text.TypefaceEmojiSpan;
import androidx.emoji2.text.UnprecomputeTextOnModificationSpannable;
import androidx.emoji2.viewsintegration.EmojiEditableFactory;
import androidx.emoji2.viewsintegration.EmojiTextWatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentLifecycleCallbacksDispatcher.FragmentLifecycleCallbacksHolder;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.exoplayer.drm.DefaultDrmSession;
import androidx.media3.exoplayer.drm.DefaultDrmSession.RequestTask;
import androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory;
import androidx.media3.exoplayer.offline.FilterableManifest;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.upstream.ParsingLoadable;
import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult;
import androidx.media3.extractor.BinarySearchSeeker.TimestampSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.ts.PsBinarySearchSeeker;
import androidx.media3.extractor.ts.PsDurationReader;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.SectionReader;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import anim.FrameTiming;

import app.task.DeviceListener;
import app.task.DeviceSession;
import app.tasks.Strings;
import app.tasks.ToastHolder;

import com.fongmi.android.tv.App;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;
import com.yoyo.android.tv.R;

import dialog.DeviceDialog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.support.lastchange.EventedValue;

import ui.SessionHost;

import work.PendingTask;

/**
 * Each interface method reads the slots as one particular constructor filled them. A holder
 * therefore answers only the calls that match how it was built. A mismatched call fails with
 * ClassCastException or NullPointerException rather than a checked error.
 */
public final class WrapperHolder
        implements DeviceListener, EmojiProcessor.EmojiProcessCallback, TimestampSeeker, SectionPayloadReader, HlsPlaylistParserFactory, OnApplyWindowInsetsListener, ParsingLoadable.Parser, ViewBinding {

    /**
     * Every constructor sets this tag once. Only getRoot branches on it, where 28 selects a
     * LinearLayoutCompat root. The other methods trust the slot contents without checking it.
     */
    public final int kind;
    /**
     * Both slots are public and mutable. handleEmoji fills primary on demand, while showToast,
     * enqueueTask and failAll rewrite secondary after construction, so slot contents can change
     * over a holder's life.
     */
    public Object primary;
    public Object secondary;

    /**
     * Leaves both slots null and ignores flag. Methods that fill a slot on demand, such as
     * handleEmoji for primary, work from this empty start.
     */
    public WrapperHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 15 gets the HashSet queue that enqueueTask and failAll use. Kind 23 gets the buffer
     * pair that encode needs. Any other kind gets the thread-local tag and listener list that
     * logMessage reads.
     */
    public WrapperHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15 -> this.primary = new HashSet<>();
            case 23 -> {
                // 512 is only the starting capacity; the stream grows for larger messages.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
                this.primary = buffer;
                // The data stream writes straight into buffer, so encode can reset buffer and take
                // its bytes without rebuilding the wrapper.
                this.secondary = new DataOutputStream(buffer);
            }
            default -> {
                this.primary = new ThreadLocal<>();
                this.secondary = new ArrayList<>();
            }
        }
    }

    /**
     * Stores the slots as given; the next constructor does the same with the arguments in swapped
     * order and an ignored flag. parse relies on the kind 27 form built here, with a parser first
     * and a key list second.
     */
    public WrapperHolder(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public WrapperHolder(Object secondary, Object primary, int kind, boolean swap) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The device argument is not stored. The session and dialog feed the connection callbacks and
     * notifyPlaybackUrl.
     */
    public WrapperHolder(DeviceSession session, DeviceDialog dialog, Device device) {
        this.kind = 1;
        this.primary = session;
        this.secondary = dialog;
    }

    /**
     * The list is wrapped, not copied, so later changes to formatParams still show through the
     * read-only view.
     */
    public WrapperHolder(String formatPattern, List formatParams) {
        this.kind = 26;
        this.primary = formatPattern;
        this.secondary = Collections.unmodifiableList(formatParams);
    }

    /**
     * For kind 7, exactly one of the two slots is non-null: the view Animation here, or the
     * Animator in the next constructor.
     */
    public WrapperHolder(Animation animation) {
        this.kind = 7;
        this.primary = animation;
        this.secondary = null;
    }

    public WrapperHolder(Animator animator) {
        this.kind = 7;
        this.primary = null;
        this.secondary = animator;
    }

    /**
     * Builds parallel arrays of values and positions: (10, 20) gives values [10, 20] at fractions
     * [0, 1]. The three-value form adds a midpoint at 0.5.
     */
    public WrapperHolder(int startValue, int endValue) {
        this.kind = 17;
        this.primary = new int[]{startValue, endValue};
        this.secondary = new float[]{0f, 1f};
    }

    public WrapperHolder(int startValue, int midValue, int endValue) {
        this.kind = 17;
        this.primary = new int[]{startValue, midValue, endValue};
        this.secondary = new float[]{0f, 0.5f, 1f};
    }

    /**
     * Both lists are read by the same index, so floatTimes must be at least as long as intTimes. A
     * null element fails when it is unboxed.
     */
    public WrapperHolder(ArrayList<Integer> intTimes,
                         ArrayList<Float> floatTimes) {
        this.kind = 17;
        int length = intTimes.size();
        this.primary = new int[length];
        this.secondary = new float[length];
        for (int i = 0; i < length; i++) {
            ((int[]) this.primary)[i] = intTimes.get(i);
            ((float[]) this.secondary)[i] = floatTimes.get(i);
        }
    }

    /**
     * The Rect is scratch space reused by every onApplyWindowInsets call, so insets are computed
     * without a new allocation on each pass.
     */
    public WrapperHolder(ViewPager accessFunnel) {
        this.kind = 20;
        this.secondary = accessFunnel;
        this.primary = new Rect();
    }

    /**
     * In this kind 13 holder, consume registers program readers on the extractor stored in
     * secondary.
     */
    public WrapperHolder(TsExtractor registry) {
        this.kind = 13;
        this.secondary = registry;
        // A 4-byte scratch reader that is refilled for each association entry in consume.
        this.primary = new ParsableBitArray(new byte[4], 4);
    }

    /**
     * The copy-on-write list holds the FragmentLifecycleCallbacksHolder entries that the lifecycle
     * methods iterate. Its iterators see a snapshot, so entries may be added or removed during
     * dispatch.
     */
    public WrapperHolder(FragmentManager manager) {
        this.kind = 8;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = manager;
    }

    /**
     * Kind 9 stores only the renderer; primary stays null.
     */
    public WrapperHolder(androidx.media3.exoplayer.video.e_2 renderer) {
        this.kind = 9;
        this.secondary = renderer;
    }

    /**
     * The watcher is registered on the view and kept in secondary, alongside the view in primary.
     * The shared editable factory is then installed on the same view.
     */
    public WrapperHolder(EditText editText) {
        this.kind = 11;
        this.primary = editText;
        EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);

        // Double-checked locking creates one shared factory. The outer test skips the lock once
        // the factory exists, and the inner test stops two threads that both saw null from each
        // creating one. A failed class lookup is swallowed and the finally block publishes the
        // factory anyway, so instance is non-null once the lock is released.
        if (EmojiEditableFactory.instance == null) {
            Object lock = EmojiEditableFactory.LOCK;
            synchronized (lock) {
                if (EmojiEditableFactory.instance == null) {
                    EmojiEditableFactory factory = new EmojiEditableFactory();
                    try {
                        EmojiEditableFactory.watcherClass = Class.forName(
                                "android.text.DynamicLayout$ChangeWatcher",
                                false,
                                EmojiEditableFactory.class.getClassLoader());
                    } catch (Throwable t) {
                    } finally {
                        EmojiEditableFactory.instance = factory;
                    }
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.instance);
    }

    /**
     * The adjuster maps raw pack clock values to stream time in searchForTimestamp. The byte array
     * starts empty and is sized for each search window.
     */
    public WrapperHolder(TimestampAdjuster timestampAdjuster) {
        this.kind = 12;
        this.primary = timestampAdjuster;
        this.secondary = new ParsableByteArray();
    }

    /**
     * A null token is rejected before any slot is set. API 29 and newer get the Api29 controller,
     * older versions the Api21 one; getMetadataCompat reads primary as the Api21 type.
     */
    public WrapperHolder(SessionHost host, MediaSessionCompat.Token token) {
        this.kind = 3;

        if (token == null) {
            throw new IllegalArgumentException("sessionToken must not be null");
        }

        Collections.synchronizedSet(new HashSet<>());
        this.secondary = token;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.primary = new MediaControllerImplApi29(host, token);
        } else {
            this.primary = new MediaControllerImplApi21(host, token);
        }
    }

    /**
     * The adapter is not stored. detachViewFromFragment matches fragment against primary and moves
     * the detached view into the container held in secondary.
     */
    public WrapperHolder(FragmentStateAdapter adapter, Fragment fragment, FrameLayout container) {
        this.kind = 10;
        this.primary = fragment;
        this.secondary = container;
    }

    /**
     * cause must be non-null. With a code string "Load failed" and message "timeout", the result
     * is "Load failed\ntimeout". A null or empty message gives the string alone.
     */
    public static String errorMessage(int code, Throwable cause) {
        return TextUtils.isEmpty(cause.getMessage())
                ? Strings.get(code)
                : Strings.get(code) + "\n" + cause.getMessage();
    }

    /**
     * Code 0 means there is no message, so nothing is shown.
     */
    public static void showCodeToast(int code) {
        if (code != 0) {
            showToast(Strings.get(code));
        }
    }

    /**
     * At most one toast from this path is visible at a time. The previous toast, kept in the
     * shared ToastHolder's secondary slot, is cancelled before the new long toast replaces it. A
     * null or empty message leaves the current toast alone.
     */
    public static void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            WrapperHolder holder = ToastHolder.INSTANCE;
            Toast current = (Toast) holder.secondary;
            if (current != null) {
                current.cancel();
            }
            Toast toast = Toast.makeText(App.instance, message, Toast.LENGTH_LONG);
            holder.secondary = toast;
            toast.show();
        }
    }

    /**
     * The layout is scheme and value as one byte per char, each ended by a zero byte, then
     * durationMs and id as big-endian 8-byte longs, then the raw message data. For scheme "ab",
     * value "c" and 3 data bytes, the result is 3 + 2 + 8 + 8 + 3 = 24 bytes. The buffer is reset
     * first so one holder can encode many messages, and each call returns a fresh array.
     */
    public byte[] encode(EventMessage entry) {
        DataOutputStream output = (DataOutputStream) this.secondary;
        ByteArrayOutputStream buffer = (ByteArrayOutputStream) this.primary;
        buffer.reset();
        try {
            output.writeBytes(entry.scheme);
            output.writeByte(0);
            output.writeBytes(entry.value);
            output.writeByte(0);
            output.writeLong(entry.durationMs);
            output.writeLong(entry.id);
            output.write(entry.messageData);
            output.flush();
            return buffer.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Arrays are printed by element type, so an int[]{1, 2} becomes "[1, 2]" rather than an
     * identity string. Object[] uses deepToString, so nested arrays print too. Everything goes
     * through logMessage at DEBUG level.
     */
    public void logObject(Object message) {
        Object value = message;
        String formatted;
        if (value == null) {
            formatted = "null";
        } else if (!value.getClass().isArray()) {
            formatted = value.toString();
        } else if (value instanceof boolean[])
            formatted = Arrays.toString((boolean[]) value);
        else if (value instanceof byte[])
            formatted = Arrays.toString((byte[]) value);
        else if (value instanceof char[])
            formatted = Arrays.toString((char[]) value);
        else if (value instanceof short[])
            formatted = Arrays.toString((short[]) value);
        else if (value instanceof int[])
            formatted = Arrays.toString((int[]) value);
        else if (value instanceof long[])
            formatted = Arrays.toString((long[]) value);
        else if (value instanceof float[])
            formatted = Arrays.toString((float[]) value);
        else if (value instanceof double[])
            formatted = Arrays.toString((double[]) value);
        else if (value instanceof Object[])
            formatted = Arrays.deepToString((Object[]) value);
        else {
            formatted = "Couldn't find a correct type for the object";
        }

        logMessage(Log.DEBUG, formatted);
    }

    /**
     * The whole method holds this holder's monitor, so listeners receive messages one at a time;
     * the inner synchronized block re-enters the same lock. A null message fails at once on
     * getClass.
     */
    public void logMessage(int level, String message, Object... extras) {
        synchronized (this) {
            message.getClass();

            ThreadLocal<String> tagHolder =
                    (ThreadLocal<String>) this.primary;

            // The thread-local tag is one-shot. It is removed after being read, so only the next
            // message from the same thread carries it and later ones get a null tag.
            String forcedTag = tagHolder.get();
            if (forcedTag != null) {
                tagHolder.remove();
            } else {
                forcedTag = null;
            }

            // Formatting happens only when extras are given. A message containing "%" with no
            // extras passes through unchanged instead of going through String.format.
            if (extras != null && extras.length != 0) {
                message = String.format(message, extras);
            }

            synchronized (this) {
                if (message.length() == 0) {
                    message = "Empty/NULL log message";
                }

                // Each listener receives the same level, tag and final message, in list order.
                ArrayList<LogPrinter> listeners =
                        (ArrayList<LogPrinter>) this.secondary;

                for (LogPrinter listener : listeners) {
                    listener.getClass();
                    listener.log(level, forcedTag, message);
                }
            }
        }
    }

    /**
     * Both connection-loss callbacks show the same offline toast, and only while the session is
     * not finished, so no toast appears after the session has finished.
     */
    @Override
    public void onConnectionLost() {
        DeviceSession context = (DeviceSession) this.primary;
        if (!context.finished) {
            showCodeToast(R.string.device_offline);
        }
    }

    @Override
    public void onDeviceOffline() {
        DeviceSession context = (DeviceSession) this.primary;
        if (!context.finished) {
            showCodeToast(R.string.device_offline);
        }
    }

    @Override
    public void onEventedValue(String path, EventedValue value) {
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
    }

    /**
     * Once the session is finished, the request is dropped. Otherwise the dialog's controller
     * starts playback of the item's URL and name, with the dialog passed as the third argument.
     */
    @Override
    public void notifyPlaybackUrl() {
        DeviceSession context = (DeviceSession) this.primary;
        if (!context.finished) {
            DeviceDialog dialog = (DeviceDialog) this.secondary;
            dialog.controller.start(dialog.item.getUrl(), dialog.item.getName(), dialog);
        }
    }

    /**
     * Reads a table section whose first byte must be 0 and whose second byte must have its top bit
     * set. Any other section returns without changing the readers.
     */
    @Override
    public void consume(ParsableByteArray payload) {
        TsExtractor stream = (TsExtractor) this.secondary;
        SparseArray streams = stream.readers;
        ParsableBitArray assembler = (ParsableBitArray) this.primary;

        if (payload.readUnsignedByte() != 0) {
            return;
        }

        int flags = payload.readUnsignedByte();
        if ((flags & 0x80) == 0) {
            return;
        }

        // After six more header bytes, the rest is read as 4-byte entries and leftovers are
        // ignored. For example, 14 remaining bytes give 3 entries and 2 unread bytes.
        payload.skipBytes(6);
        int streamCount = payload.bytesLeft() / 4;

        for (int i = 0; i < streamCount; i++) {
            payload.readBytes(0, 4, assembler.data);
            assembler.setPosition(0);

            // Each entry is a 16-bit program number, 3 skipped bits, then a 13-bit PID. The bytes
            // 00 01 E1 00 give program 1 and PID 256.
            int program = assembler.readBits(16);
            assembler.skipBits(3);

            // A program 0 entry gets no reader, so its 13 bits are skipped.
            if (program == 0) {
                assembler.skipBits(13);
            } else {
                int pid = assembler.readBits(13);
                // A PID that already has a reader is left as is, so a repeated table neither
                // replaces readers nor counts a program twice. Each newly registered PID raises
                // pendingPrograms by one.
                if (streams.get(pid) == null) {
                    streams.put(pid, new SectionReader(new TsExtractor.PmtReader(stream, pid)));
                    stream.pendingPrograms++;
                }
            }
        }

        // Outside mode 2, the reader at PID 0 is removed once this table is handled, so later
        // copies of it are not parsed. Mode 2 keeps it.
        if (stream.mode != 2) {
            streams.remove(0);
        }
    }

    /**
     * Returns whatever primary holds, without making a copy.
     */
    @Override
    public Object getResult() {
        return this.primary;
    }

    @Override
    public void onReset() {
    }

    /**
     * Delegates to the wrapped parser. When a non-empty key list is stored, it returns the
     * manifest's copy filtered to those keys; a null or empty list returns the manifest
     * unfiltered. The result must be a FilterableManifest or the cast fails.
     */
    @Override
    public Object parse(Uri uri, DataSourceInputStream spec) throws UnsupportedEncodingException, ParserException {
        ParsingLoadable.Parser engine = (ParsingLoadable.Parser) this.primary;
        FilterableManifest resource = (FilterableManifest) engine.parse(uri, spec);

        List<?> preferred = (List<?>) this.secondary;
        if (preferred != null && !preferred.isEmpty()) {
            return resource.copy(preferred);
        }

        return resource;
    }

    /**
     * Kind 28 roots are LinearLayoutCompat. Every other kind is expected to hold a FrameLayout in
     * primary.
     */
    @Override
    public View getRoot() {
        switch (this.kind) {
            case 28:
                return (LinearLayoutCompat) this.primary;
            default:
                return (FrameLayout) this.primary;
        }
    }

    /**
     * Pointing the scratch buffer at the shared empty array drops its reference to the search
     * window, which can be 20000 bytes, once seeking ends.
     */
    @Override
    public void onSeekFinished() {
        ParsableByteArray writer = (ParsableByteArray) this.secondary;
        byte[] marker = Util.EMPTY_BYTE_ARRAY;
        writer.getClass();
        writer.reset(marker.length, marker);
    }

    /**
     * The parser from the inner factory is wrapped in a kind 27 holder with the same key list, so
     * parse filters its output. The two-argument overload below does the same.
     */
    @Override
    public ParsingLoadable.Parser createPlaylistParser() {
        return new WrapperHolder(((HlsPlaylistParserFactory) this.primary).createPlaylistParser(),
                (List) this.secondary, 27);
    }

    /**
     * arg1 is always 1. The data bundle and reply messenger travel with the message, and a failed
     * send surfaces as RemoteException.
     */
    public void sendMessage(int code, Bundle data, Messenger reply) throws RemoteException {
        Message message = Message.obtain();
        message.what = code;
        message.arg1 = 1;
        message.setData(data);
        message.replyTo = reply;

        Messenger target = (Messenger) this.primary;
        target.send(message);
    }

    /**
     * Returns null when the framework controller has no metadata. Otherwise the framework object
     * is written to a parcel, rewound to position 0 and read back through the compat CREATOR. The
     * parcel is recycled only after the read, and the framework object is kept on the result.
     */
    public MediaMetadataCompat getMetadataCompat() {
        MediaControllerImplApi21 bridge = (MediaControllerImplApi21) this.primary;
        MediaMetadata metadata = bridge.mControllerFwk.getMetadata();

        if (metadata == null) {
            return null;
        }

        ArrayMap info = MediaMetadataCompat.METADATA_KEYS_TYPE;
        Parcel raw = Parcel.obtain();
        metadata.writeToParcel(raw, 0);
        raw.setDataPosition(0);

        MediaMetadataCompat compat =
                MediaMetadataCompat.CREATOR.createFromParcel(raw);
        raw.recycle();

        compat.mMetadataFwk = metadata;
        return compat;
    }

    /**
     * Returns true on every path, so emoji processing always continues. When the 4 bit of mCache
     * is set, no span is added for this match.
     */
    @Override
    public boolean handleEmoji(CharSequence text, int start, int end, TypefaceEmojiRasterizer metadata) {
        if ((metadata.mCache & 4) > 0) {
            return true;
        }

        // The spannable is created once, on the first emoji that gets a span, and reused for later
        // ones. An existing Spannable is wrapped directly, while plain text is first copied into a
        // SpannableString.
        if (this.primary == null) {
            this.primary = new UnprecomputeTextOnModificationSpannable(
                    text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }

        EmojiCompat.SpanFactory builder = (EmojiCompat.SpanFactory) this.secondary;
        TypefaceEmojiSpan span = new TypefaceEmojiSpan(metadata);
        ((UnprecomputeTextOnModificationSpannable) this.primary).setSpan(span, start, end, 33);

        return true;
    }

    /**
     * Peeks at most 20000 bytes from the current position without consuming them: with length
     * 50000 and position 45000, the window is 5000 bytes. The sentinel -9223372036854775807 means
     * no time, both as returned by readScrValueFromPack and as the value of lowerTimeUs.
     */
    @Override
    public TimestampSearchResult searchForTimestamp(ExtractorInput stream, long targetUs) {
        long startPosition = stream.getPosition();
        int windowSize = (int) Math.min(20000L, stream.getLength() - startPosition);

        ParsableByteArray buffer = (ParsableByteArray) this.secondary;
        buffer.reset(windowSize);
        stream.peekFully(0, windowSize, buffer.data);

        int upperPosition = -1;
        int lowerPosition = -1;
        long lowerTimeUs = -9223372036854775807L;

        // Scans one byte at a time for the 4-byte value 442, then reads the clock value that
        // follows it.
        while (buffer.bytesLeft() >= 4) {
            int syncWord = PsBinarySearchSeeker.peekIntAtPosition(buffer.position, buffer.data);
            if (syncWord != 442) {
                buffer.skipBytes(1);
                continue;
            }

            buffer.skipBytes(4);
            long scrTimeUs = PsDurationReader.readScrValueFromPack(buffer);

            if (scrTimeUs != -9223372036854775807L) {
                long adjustedTimeUs = ((TimestampAdjuster) this.primary).adjust(scrTimeUs);

                // The first pack past the target ends the search. With no earlier pack, its own
                // time is returned with type -1; otherwise the last earlier pack's position is
                // returned with type 0.
                if (adjustedTimeUs > targetUs) {
                    return lowerTimeUs == -9223372036854775807L
                            ? new TimestampSearchResult(adjustedTimeUs, startPosition, -1)
                            : new TimestampSearchResult(-9223372036854775807L, startPosition + lowerPosition, 0);
                }

                // A pack less than 100000 microseconds before the target is close enough. With a
                // target of 5000000, a pack at 4950000 returns its position at once, while one at
                // 4800000 is only remembered as the best lower match.
                if (100000L + adjustedTimeUs > targetUs) {
                    long targetPosition = startPosition + buffer.position;
                    return new TimestampSearchResult(-9223372036854775807L, targetPosition, 0);
                }

                lowerPosition = buffer.position;
                lowerTimeUs = adjustedTimeUs;
            }

            // The rest of the pack is skipped as a whole rather than byte by byte, and
            // upperPosition records where scanning resumes.
            int bufferLimit = buffer.limit;
            skipMpegPacket(buffer, bufferLimit);

            upperPosition = buffer.position;
        }

        // If every pack seen was before the target, the last one's time is reported with type -2
        // at the position after it. With no pack found at all, the result is NO_RESULT.
        return lowerTimeUs != -9223372036854775807L
                ? new TimestampSearchResult(lowerTimeUs,
                startPosition + upperPosition,
                -2)
                : TimestampSearchResult.NO_RESULT;
    }

    // Skips the rest of the current pack; jumps to the limit when the pack is cut off.
    private static void skipMpegPacket(ParsableByteArray buffer, int limit) {
        // Ten bytes are needed: nine are skipped and the tenth holds the padding count in its low
        // three bits, so padding is 0 to 7 bytes.
        if (buffer.bytesLeft() < 10) {
            buffer.setPosition(limit);
            return;
        }

        buffer.skipBytes(9);
        int padding = buffer.readUnsignedByte() & 0x7;
        if (buffer.bytesLeft() < padding) {
            buffer.setPosition(limit);
            return;
        }

        buffer.skipBytes(padding);

        // If at least four bytes remain, an optional block starting with 443 is skipped using its
        // 16-bit length. Fewer than four bytes ends the pack at the limit.
        if (buffer.bytesLeft() >= 4) {
            byte[] data = buffer.data;
            if (PsBinarySearchSeeker.peekIntAtPosition(buffer.position, data) == 443) {
                buffer.skipBytes(4);
                int headerLength = buffer.readUnsignedShort();
                if (buffer.bytesLeft() < headerLength) {
                    buffer.setPosition(limit);
                    return;
                }
                buffer.skipBytes(headerLength);
            }
        } else {
            buffer.setPosition(limit);
            return;
        }

        // Chunks are then skipped while each starts with the bytes 00 00 01 and is neither 442 nor
        // 441. Either of those values, or any other prefix, ends the pack without being consumed.
        while (buffer.bytesLeft() >= 4) {
            byte[] data = buffer.data;
            int prefix = PsBinarySearchSeeker.peekIntAtPosition(buffer.position, data);
            if (prefix == 442 || prefix == 441 || (prefix >>> 8) != 1) {
                break;
            }

            buffer.skipBytes(4);
            if (buffer.bytesLeft() < 2) {
                buffer.setPosition(limit);
                return;
            }

            int excessLength = buffer.readUnsignedShort();
            // Each chunk's length is clamped to the limit. At position 500 with length 100 and
            // limit 550, the scan lands on 550 and the loop ends.
            int skipLimit = Math.min(buffer.limit, buffer.position + excessLength);
            buffer.setPosition(skipLimit);
        }
    }

    @Override
    public ParsingLoadable.Parser createPlaylistParser(HlsMultivariantPlaylist parent, HlsMediaPlaylist event) {
        HlsPlaylistParserFactory inner = (HlsPlaylistParserFactory) this.primary;
        WrapperHolder wrapped = new WrapperHolder(
                inner.createPlaylistParser(parent, event),
                (List) this.secondary,
                27
        );
        return wrapped;
    }

    /**
     * The pager applies the insets to itself first; if that consumes them, they are returned
     * unchanged.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ViewPager accessFunnel = (ViewPager) this.secondary;
        WindowInsetsCompat initialInsets = ViewCompat.onApplyWindowInsets(v, insets);

        if (initialInsets.impl.isConsumed()) {
            return initialInsets;
        }

        Rect rect = (Rect) this.primary;
        rect.left = initialInsets.getSystemWindowInsetLeft();
        rect.top = initialInsets.getSystemWindowInsetTop();
        rect.right = initialInsets.getSystemWindowInsetRight();
        rect.bottom = initialInsets.getSystemWindowInsetBottom();

        int childCount = accessFunnel.getChildCount();
        // Each child gets the same initial insets, so one child consuming them cannot starve its
        // siblings, and each side keeps the smallest value seen. With a pager top inset of 48 and
        // children reporting 48 and 0, the returned top inset is 0.
        for (int i = 0; i < childCount; i++) {
            View child = accessFunnel.getChildAt(i);
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(child, initialInsets);

            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }

        return initialInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * The order matters. The inner callback's onDestroyActionMode runs first. Then the delegate
     * drops a pending popup show, fades the mode view with an AnimationCallback listener, clears
     * actionMode, requests insets, and finally runs onActionModeDestroyed.
     */
    public void finishActionMode(StandaloneActionMode ignored) {
        CallbackWrapper wrapper = (CallbackWrapper) this.primary;
        wrapper.callback.onDestroyActionMode(wrapper.getActionModeWrapper(ignored));
        AppCompatDelegateImpl callback = (AppCompatDelegateImpl) this.secondary;
        if (callback.actionModePopup != null) {
            Window window = callback.window;
            View decor = window.getDecorView();
            decor.removeCallbacks(callback.showActionModePopup);
        }
        if (callback.actionModeView != null) {
            // A fade still running is cancelled first, so two animations never drive the same
            // view's alpha.
            ViewPropertyAnimatorCompat animator = callback.fadeAnimation;
            if (animator != null) {
                animator.cancel();
            }
            ViewPropertyAnimatorCompat fadeIn = ViewCompat.animate(callback.actionModeView);
            fadeIn.alpha(0.0f);
            callback.fadeAnimation = fadeIn;
            fadeIn.setListener(new AnimationCallback(this, 2));
        }
        callback.actionMode = null;
        ViewGroup decorContainer = callback.subDecor;
        WeakHashMap registry = ViewCompat.sViewPropertyAnimatorMap;
        ViewCompat.requestApplyInsets(decorContainer);
        callback.onActionModeDestroyed();
    }

    /**
     * Insets are requested on the sub-decor before the inner callback prepares the menu.
     */
    public boolean prepareActionMode(StandaloneActionMode ignored, Menu menu) {
        AppCompatDelegateImpl callback = (AppCompatDelegateImpl) this.secondary;
        ViewGroup decorView = callback.subDecor;
        WeakHashMap registry = ViewCompat.sViewPropertyAnimatorMap;
        ViewCompat.requestApplyInsets(decorView);

        CallbackWrapper wrapper = (CallbackWrapper) this.primary;
        ActionMode.Callback innerCallback = wrapper.callback;
        SupportActionModeWrapper mode = wrapper.getActionModeWrapper(ignored);

        // One adapter is cached for each menu, so repeated prepare calls reuse it. menu must be a
        // MenuBuilder.
        SimpleArrayMap menuMap = wrapper.menus;
        Menu cachedMenu = (Menu) menuMap.get(menu);
        if (cachedMenu == null) {
            cachedMenu = new MenuWrapperICS(
                    wrapper.context,
                    (MenuBuilder) menu
            );
            menuMap.put(menu, cachedMenu);
        }

        return innerCallback.onPrepareActionMode(mode, cachedMenu);
    }

    /**
     * The in-flight marker is cleared and the queue copied and emptied before any onError call. A
     * session that re-queues itself from onError therefore starts a new request instead of
     * changing the set mid-loop. didFail selects error code 1, otherwise 3.
     */
    public void failAll(Exception ignored, boolean didFail) {
        this.secondary = null;
        HashSet queuedTasks = (HashSet) this.primary;
        ImmutableList pending = ImmutableList.copyOf(queuedTasks);
        queuedTasks.clear();

        UnmodifiableListIterator iterator = pending.listIterator(0);
        while (iterator.hasNext()) {
            DefaultDrmSession task = (DefaultDrmSession) iterator.next();
            task.onError(didFail ? 1 : 3, ignored);
        }
    }

    /**
     * Every session joins the set, with a repeat ignored. Only when no request is in flight does
     * this session become the active one and start provisioning; the others wait in the set.
     */
    public void enqueueTask(DefaultDrmSession task) {
        HashSet set = (HashSet) this.primary;
        set.add(task);

        if ((DefaultDrmSession) this.secondary != null) {
            return;
        }

        this.secondary = task;

        // The provision request is stored on the session and posted to its request handler as
        // message 1. The message carries a fresh load id, the flag true and the current elapsed
        // time.
        ProvisionRequest s = task.mediaDrm.createProvisionRequest();
        task.provisionRequest = s;

        Handler handler = task.requestHandler;
        String applicationId = Util.DEVICE_DEBUG_INFO;
        s.getClass();
        handler.getClass();

        long sessionId = LoadEventInfo.idSource.getAndIncrement();

        long currentTime = SystemClock.elapsedRealtime();
        RequestTask bundle =
                new RequestTask(sessionId, true, currentTime, s);

        handler.obtainMessage(1, bundle)
                .sendToTarget();
    }

    /**
     * Worked values: 16 × 2.5 = 40 and max(33, 40) = 40 for baseDelay, 40 × 2.5 = 100 for
     * longDelay, and max(16, 15) = 16 for shortDelay. primary then runs once, after all three are
     * set.
     */
    public void configureTiming() {
        FrameTiming timing = (FrameTiming) this.secondary;
        long delayIncrement = Math.max(33L, (long) (16L * 2.5F));
        timing.baseDelay = delayIncrement;
        timing.longDelay = (long) (delayIncrement * 2.5F);

        long delayDecrement = Math.max(16L, 15L);
        timing.shortDelay = delayDecrement;

        PendingTask runnable = (PendingTask) this.primary;
        runnable.run();
    }

    /**
     * Each lifecycle method first forwards to the parent fragment's manager dispatcher with true,
     * so ancestors get the event before this manager's own holders. It then walks a snapshot of
     * the holder list.
     */
    public void onCreate(boolean preserveStateArg) {
        FragmentManager state = (FragmentManager) this.secondary;
        Fragment fragment = state.mParent;
        if (fragment != null) {
            FragmentManager host = fragment.getParentFragmentManager();
            host.mLifecycleCallbacksDispatcher.onCreate(true);
        }

        for (FragmentLifecycleCallbacksHolder callback : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.primary) {
            if (preserveStateArg) {
                callback.getClass();
            } else {
                WrapperHolder holder = callback.mCallback;
            }
        }
    }

    public void onStart(boolean arg) {
        FragmentManager parent = (FragmentManager) this.secondary;
        Fragment child = parent.mParent;
        if (child != null) {
            FragmentManager childChild = child.getParentFragmentManager();
            childChild.mLifecycleCallbacksDispatcher.onStart(true);
        }

        for (FragmentLifecycleCallbacksHolder cb : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.primary) {
            if (arg) {
                cb.getClass();
            } else {
                WrapperHolder wh = cb.mCallback;
            }
        }
    }

    public void onSaveState(boolean arg) {
        FragmentManager parent = (FragmentManager) this.secondary;
        Fragment child = parent.mParent;
        if (child != null) {
            FragmentManager childChild = child.getParentFragmentManager();
            childChild.mLifecycleCallbacksDispatcher.onSaveState(true);
        }

        for (FragmentLifecycleCallbacksHolder cb : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.primary) {
            if (arg) {
                cb.getClass();
            } else {
                WrapperHolder wh = cb.mCallback;
            }
        }
    }

    public void onPause(boolean arg) {
        FragmentManager parent = (FragmentManager) this.secondary;
        Fragment child = parent.mParent;
        if (child != null) {
            FragmentManager childChild = child.getParentFragmentManager();
            childChild.mLifecycleCallbacksDispatcher.onPause(true);
        }

        for (FragmentLifecycleCallbacksHolder cb : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.primary) {
            if (arg) {
                cb.getClass();
            } else {
                WrapperHolder wh = cb.mCallback;
            }
        }
    }

    public void onViewDestroyed(boolean attachedFlag) {
        FragmentManager parent = (FragmentManager) this.secondary;
        Fragment viewHolder = parent.mParent;
        if (viewHolder != null) {
            viewHolder.getParentFragmentManager().mLifecycleCallbacksDispatcher.onViewDestroyed(true);
        }

        for (FragmentLifecycleCallbacksHolder callback : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.primary) {
            if (attachedFlag) {
                callback.getClass();
            } else {
                WrapperHolder wrapper = callback.mCallback;
            }
        }
    }

    public void onMultiWindowModeChanged(boolean isInMultiWindow) {
        FragmentManager parent = (FragmentManager) this.secondary;
        Fragment child = parent.mParent;
        if (child != null) {
            child.getParentFragmentManager().mLifecycleCallbacksDispatcher.onMultiWindowModeChanged(true);
        }

        for (FragmentLifecycleCallbacksHolder cb : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.primary) {
            if (isInMultiWindow) {
                cb.getClass();
            } else {
                WrapperHolder wrapper = cb.mCallback;
            }
        }
    }

    public void onPictureInPictureModeChanged(boolean enteringPiP) {
        FragmentManager parent = (FragmentManager) this.secondary;
        Fragment child = parent.mParent;
        if (child != null) {
            child.getParentFragmentManager().mLifecycleCallbacksDispatcher.onPictureInPictureModeChanged(true);
        }

        for (FragmentLifecycleCallbacksHolder cb : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.primary) {
            if (enteringPiP) {
                cb.getClass();
            } else {
                WrapperHolder wh = cb.mCallback;
            }
        }
    }

    /**
     * Like onPrimaryNavigationChanged, this reads the host activity before dispatching, which
     * requires mHost to be set.
     */
    public void onResume(boolean f) {
        FragmentManager host = (FragmentManager) this.secondary;
        FragmentActivity menuContainer = host.mHost.mActivity;
        Fragment child = host.mParent;
        if (child != null) {
            FragmentManager grandchild = child.getParentFragmentManager();
            grandchild.mLifecycleCallbacksDispatcher.onResume(true);
        }

        for (FragmentLifecycleCallbacksHolder item : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.primary) {
            if (f) {
                item.getClass();
            } else {
                WrapperHolder holder = item.mCallback;
            }
        }
    }

    public void onActivityCreated(boolean h) {
        FragmentManager host = (FragmentManager) this.secondary;
        Fragment child = host.mParent;
        if (child != null) {
            FragmentManager grandChild = child.getParentFragmentManager();
            grandChild.mLifecycleCallbacksDispatcher.onActivityCreated(true);
        }

        for (FragmentLifecycleCallbacksHolder wrapper : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.primary) {
            if (h) {
                wrapper.getClass();
            } else {
                WrapperHolder inner = wrapper.mCallback;
            }
        }
    }

    public void onOptionsMenuChanged(boolean j) {
        FragmentManager host = (FragmentManager) this.secondary;
        Fragment child = host.mParent;
        if (child != null) {
            FragmentManager grandchild = child.getParentFragmentManager();
            grandchild.mLifecycleCallbacksDispatcher.onOptionsMenuChanged(true);
        }

        for (FragmentLifecycleCallbacksHolder wrapper : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.primary) {
            if (j) {
                wrapper.getClass();
            } else {
                WrapperHolder inner = wrapper.mCallback;
            }
        }
    }

    public void onDestroy(boolean k) {
        FragmentManager host = (FragmentManager) this.secondary;
        Fragment child = host.mParent;
        if (child != null) {
            FragmentManager grandchild = child.getParentFragmentManager();
            grandchild.mLifecycleCallbacksDispatcher.onDestroy(true);
        }

        for (FragmentLifecycleCallbacksHolder wrapper : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.primary) {
            if (k) {
                wrapper.getClass();
            } else {
                WrapperHolder inner = wrapper.mCallback;
            }
        }
    }

    public void onStop(boolean flag) {
        FragmentManager host = (FragmentManager) this.secondary;
        Fragment child = host.mParent;
        if (child != null) {
            child.getParentFragmentManager().mLifecycleCallbacksDispatcher.onStop(true);
        }

        for (FragmentLifecycleCallbacksHolder wrapper : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.primary) {
            if (flag) {
                wrapper.getClass();
            } else {
                WrapperHolder inner = wrapper.mCallback;
            }
        }
    }

    public void onPrimaryNavigationChanged(boolean l) {
        FragmentManager host = (FragmentManager) this.secondary;
        FragmentActivity navContainer = host.mHost.mActivity;
        Fragment child = host.mParent;
        if (child != null) {
            FragmentManager grandchild = child.getParentFragmentManager();
            grandchild.mLifecycleCallbacksDispatcher.onPrimaryNavigationChanged(true);
        }

        for (FragmentLifecycleCallbacksHolder wrapper : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.primary) {
            if (l) {
                wrapper.getClass();
            } else {
                WrapperHolder inner = wrapper.mCallback;
            }
        }
    }

    /**
     * Ancestors are notified first with true. For each holder whose fragment is the one given,
     * that exact holder is removed from the manager's dispatcher list and the view is added to the
     * holder's FrameLayout. This uses the pairing set up by the kind 10 constructor.
     */
    public void detachViewFromFragment(Fragment fragment, View view, boolean flag) {
        FragmentManager fragmentManager = (FragmentManager) this.secondary;
        Fragment prevParent = fragmentManager.mParent;
        if (prevParent != null) {
            prevParent.getParentFragmentManager().mLifecycleCallbacksDispatcher.detachViewFromFragment(fragment, view, true);
        }

        for (FragmentLifecycleCallbacksHolder wrapper : (CopyOnWriteArrayList<FragmentLifecycleCallbacksHolder>) this.primary) {
            if (flag) {
                wrapper.getClass();
                continue;
            }
            WrapperHolder callback = wrapper.mCallback;

            FragmentManager currentManager = (FragmentManager) this.secondary;
            // Fragments are compared by identity, so only the holder created for this fragment
            // instance matches.
            if (fragment == (Fragment) callback.primary) {
                WrapperHolder dispatcher = currentManager.mLifecycleCallbacksDispatcher;
                CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) dispatcher.primary;
                // The removal happens under the list's lock and stops at the first holder that
                // matches by identity. The outer loop's snapshot iterator is not affected by it.
                synchronized (listeners) {
                    int count = listeners.size();
                    for (int i = 0; i < count; i++) {
                        if (((FragmentLifecycleCallbacksHolder) listeners.get(i)).mCallback == callback) {
                            listeners.remove(i);
                            break;
                        }
                    }
                }

                FragmentStateAdapter.addViewToContainer(view, (FrameLayout) callback.secondary);
            }
        }
    }
}
