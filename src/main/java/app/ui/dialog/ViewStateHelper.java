/*
 * Holder whose six Object fields take different types depending on the constructor that built it,
 * and each method casts them to the types its own constructor stored. One group of methods keeps a
 * cache content index made of a key-to-CachedContent map, an id-to-key SparseArray, dirty and
 * pending-removal id sets, and primary and secondary storages, with entries created, removed,
 * loaded and committed through it. Other constructors hold tint id arrays for getTintList, a
 * media-period queue for updateFromTimeline, an info dialog binding for showDialog, or a media
 * browser connection. Static helpers serialize metadata, build color lists and rating drawables,
 * and match period ids to the player's position.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Timeline.Period;
import androidx.media3.common.util.Util;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.CachedContent;
import androidx.media3.datasource.cache.CachedContentIndex;
import androidx.media3.datasource.cache.DefaultContentMetadata;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.viewbinding.ViewBinding;

import app.holder.MapBuilderHolder;
import app.holder.SlotHolder;
import app.search.QueryListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.p2p.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import listener.ViewClickListener;

import text.StringJoin;

import util.TextUtil;

public final class ViewStateHelper implements ViewBinding {

    /**
     * Holds a HashMap of entries, an int array, a SlotHolder, a connection callback or a Period,
     * depending on the constructor.
     */
    public final Object contentMap;
    /**
     * Holds a SparseArray of id to key, an int array, the InfoCallback activity or an
     * ImmutableList queue of period ids.
     */
    public Object idToKey;
    /**
     * Holds a SparseBooleanArray of committed ids awaiting removal, an int array, a Context or an
     * ImmutableMap of period id to timeline. showDialog replaces it with the Dialog, and
     * updateFromTimeline replaces it with a rebuilt map.
     */
    public Object pendingRemovals;
    public Object dirtyKeys;
    public Object storage;
    public Object title;

    public ViewStateHelper(Object contentMap, Object idToKey, Object pendingRemovals, Object dirtyKeys, Object storage, Object title) {
        this.contentMap = contentMap;
        this.idToKey = idToKey;
        this.pendingRemovals = pendingRemovals;
        this.dirtyKeys = dirtyKeys;
        this.storage = storage;
        this.title = title;
    }

    /**
     * Reads the layout that writeEntries writes: a count, then for each entry a UTF key, a byte
     * length and that many bytes. A duplicate key keeps its last value, and a zero length leaves
     * the empty array. A stream that ends early throws EOFException from readFully.
     */
    public static DefaultContentMetadata readEntries(DataInputStream input) throws IOException {
        int count = input.readInt();
        HashMap entries = new HashMap();
        for (int index = 0; index < count; index++) {
            String key = input.readUTF();
            int length = input.readInt();
            if (length < 0) {
                throw new IOException(StringJoin.appendInt(length, "Invalid value size: "));
            }
            // The value is read in chunks of at most 10 MiB, growing the array as data arrives.
            byte[] data = Util.EMPTY_BYTE_ARRAY;
            int read = 0;
            // For a length of 25 MiB the chunks are 10, 10 and 5 MiB, so a corrupt, huge length
            // fails on missing data before one large array is allocated.
            int nextChunkSize = Math.min(length, 10485760);
            while (read != length) {
                int nextRead = read + nextChunkSize;
                data = Arrays.copyOf(data, nextRead);
                input.readFully(data, read, nextChunkSize);
                nextChunkSize = Math.min(length - nextRead, 10485760);
                read = nextRead;
            }
            entries.put(key, data);
        }
        return new DefaultContentMetadata(entries);
    }

    public static boolean containsInt(int value, int[] values) {
        for (int candidate : values) {
            if (candidate == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes each entry in the map's iteration order as its key, the value's length and its raw
     * bytes. Every value must be a byte array, or the cast throws.
     */
    public static void writeEntries(DefaultContentMetadata record, DataOutputStream output) throws IOException {
        Set entries = record.metadata.entrySet();
        output.writeInt(entries.size());
        for (Map.Entry entry : (Set<Map.Entry>) entries) {
            output.writeUTF((String) entry.getKey());
            byte[] data = (byte[]) entry.getValue();
            output.writeInt(data.length);
            output.write(data);
        }
    }

    /**
     * ColorStateList returns the first state set that matches, so the order disabled, pressed,
     * focused, empty matters, and the empty set last catches every other state. Pressed and
     * focused overlay colorControlHighlight on the given color.
     */
    public static ColorStateList buildColorStateList(Context context, int color) {
        int[][] states = new int[4][];
        int[] colors = new int[4];
        int highlight = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlHighlight);
        colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal);
        states[0] = ThemeUtils.DISABLED_STATE_SET;
        states[1] = ThemeUtils.PRESSED_STATE_SET;
        colors[1] = ColorUtils.compositeColors(highlight, color);
        states[2] = ThemeUtils.FOCUSED_STATE_SET;
        colors[2] = ColorUtils.compositeColors(highlight, color);
        states[3] = ThemeUtils.EMPTY_STATE_SET;
        colors[3] = color;
        return new ColorStateList(states, colors);
    }

    /**
     * Returns the first candidate whose period uid, ad group and ad index match what the player is
     * playing. The player must be an ExoPlayerImpl, or the cast throws, and
     * verifyApplicationThread requires the call to come from the application thread.
     */
    public static MediaPeriodId findMatchingItem(Player player, ImmutableList candidates, MediaPeriodId defaultValue, Period window) {
        Object uid;
        ExoPlayerImpl nativePlayer = (ExoPlayerImpl) player;
        Timeline timeline = nativePlayer.getCurrentTimeline();
        nativePlayer.verifyApplicationThread();
        // The index is 0 when the timeline held in playbackInfo is empty.
        int windowIndex = nativePlayer.playbackInfo.timeline.isEmpty() ? 0 : nativePlayer.playbackInfo.timeline.getIndexOfPeriod(nativePlayer.playbackInfo.periodId.periodUid);
        // With no uid, matchesKey fails for every key, because equals(null) is false.
        if (timeline.isEmpty()) {
            uid = null;
        } else {
            uid = timeline.getUidOfPeriod(windowIndex);
        }
        // This is -1 while an ad is playing or the timeline is empty. Otherwise it is derived from
        // the position minus window.positionInWindowUs.
        int adIndex = !nativePlayer.isPlayingAd() && !timeline.isEmpty()
                ? timeline.getPeriod(windowIndex, window, false).getAdGroupIndexAfterPositionUs(Util.msToUs(nativePlayer.getCurrentPosition()) - window.positionInWindowUs)
                : -1;
        for (int index = 0; index < candidates.size(); index++) {
            MediaPeriodId candidate = (MediaPeriodId) candidates.get(index);
            if (matchesKey(candidate, uid, nativePlayer.isPlayingAd(), nativePlayer.getCurrentAdGroupIndex(), nativePlayer.getCurrentAdIndexInAdGroup(), adIndex)) {
                return candidate;
            }
        }
        // The default is tried only when the list is empty, so a non-empty list without a match
        // returns null.
        if (!candidates.isEmpty() || defaultValue == null
                || !matchesKey(defaultValue, uid, nativePlayer.isPlayingAd(), nativePlayer.getCurrentAdGroupIndex(), nativePlayer.getCurrentAdIndexInAdGroup(), adIndex)) {
            return null;
        }
        return defaultValue;
    }

    // Builds the layered star drawable (background, secondary progress, progress) of a rating bar.
    public static LayerDrawable createRatingDrawable(ResourceManagerInternal resourceManager, Context context, int sizeResId) {
        int size = context.getResources().getDimensionPixelSize(sizeResId);
        Drawable star = resourceManager.getDrawable(context, com.yoyo.android.tv.R.drawable.abc_star_black_48dp);
        Drawable halfStar = resourceManager.getDrawable(context, com.yoyo.android.tv.R.drawable.abc_star_half_black_48dp);
        BitmapDrawable background;
        BitmapDrawable progress;
        // The drawable is reused as is only when it is already a bitmap of exactly size by size
        // pixels. Otherwise it is drawn into a new ARGB bitmap of that size.
        if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == size
                && star.getIntrinsicHeight() == size) {
            background = (BitmapDrawable) star;
            // Progress gets its own BitmapDrawable, so its repeat tile mode is not applied to the
            // background layer.
            progress = new BitmapDrawable(background.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, size, size);
            star.draw(canvas);
            background = new BitmapDrawable(bitmap);
            progress = new BitmapDrawable(bitmap);
        }
        // Repeat tiling along X fills any width larger than one star with copies of the star.
        progress.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryProgress;
        if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == size
                && halfStar.getIntrinsicHeight() == size) {
            secondaryProgress = (BitmapDrawable) halfStar;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStar.setBounds(0, 0, size, size);
            halfStar.draw(canvas);
            secondaryProgress = new BitmapDrawable(bitmap);
        }
        // The ids mark the background, secondaryProgress and progress layers that a ProgressBar
        // looks up.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        return layers;
    }

    /**
     * Outside an ad, the key must have adGroupIndex == -1 and nextAdGroupIndex equal to the value
     * the caller passes last.
     */
    public static boolean matchesKey(MediaPeriodId key, Object uid, boolean isAdPlaying, int adGroup, int adIndex, int windowIndex) {
        // The uid must match in both cases. findMatchingItem passes the next ad group after the
        // current position as the last argument, and during an ad the key must name the current ad
        // group and index instead.
        return key.periodUid.equals(uid)
                && ((isAdPlaying && key.adGroupIndex == adGroup && key.adIndexInAdGroup == adIndex)
                || (!isAdPlaying && key.adGroupIndex == -1 && key.nextAdGroupIndex == windowIndex));
    }

    public static void applyTint(Drawable drawable, int color, PorterDuff.Mode mode) {
        // mutate() keeps the filter from changing other drawables that share this one's constant
        // state. A null mode falls back to AppCompatDrawableManager.DEFAULT_MODE.
        drawable.mutate().setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, mode == null ? AppCompatDrawableManager.DEFAULT_MODE : mode));
    }

    /**
     * Adds the key with the timeline that contains its period: the given one if it knows the uid,
     * otherwise the timeline stored for the key in the previous pendingRemovals map. A null key,
     * or a key found in neither, adds nothing.
     */
    public void dispatchItem(MapBuilderHolder builder, MediaPeriodId key, Timeline timeline) {
        if (key == null) {
            return;
        }
        if (timeline.getIndexOfPeriod(key.periodUid) != -1) {
            builder.put(key, timeline);
            return;
        }
        // pendingRemovals must already be an ImmutableMap here, which the Period constructor and
        // each earlier updateFromTimeline provide.
        Timeline timelineForKey = (Timeline) ((ImmutableMap) pendingRemovals).get(key);
        if (timelineForKey != null) {
            builder.put(key, timelineForKey);
        }
    }

    /**
     * title must hold the MediaBrowserCompat and storage the PendingResult. The messenger is
     * unregistered only when both the binder wrapper and the messenger exist, and a
     * RemoteException is only logged, so disconnect and finish still run.
     */
    public void disconnectClient() {
        MediaBrowserCompat.MediaBrowserImplApi21 mediaBrowser = ((MediaBrowserCompat) title).mImpl;
        if (mediaBrowser.mServiceBinderWrapper != null && mediaBrowser.mCallbacksMessenger != null) {
            try {
                mediaBrowser.mServiceBinderWrapper.sendRequest(7, null, mediaBrowser.mCallbacksMessenger);
            } catch (RemoteException remoteException) {
                Log.i("MediaBrowserCompat", "Remote error unregistering client messenger.");
            }
        }
        mediaBrowser.mBrowserFwk.disconnect();
        ((BroadcastReceiver.PendingResult) storage).finish();
    }

    @Override
    public View getRoot() {
        return (RelativeLayout) contentMap;
    }

    /**
     * Returns null for an unknown key and never assigns an id, unlike getOrCreateEntry.
     */
    public CachedContent getEntry(String key) {
        return (CachedContent) ((HashMap) contentMap).get(key);
    }

    /**
     * A SparseArray keeps its keys sorted, so keyAt(size - 1) is the largest id; with ids 0, 1 and
     * 5 the new id is 6.
     */
    public CachedContent getOrCreateEntry(String key) {
        HashMap entries = (HashMap) contentMap;
        CachedContent entry = (CachedContent) entries.get(key);
        if (entry != null) {
            return entry;
        }

        SparseArray keysById = (SparseArray) idToKey;
        int keysCount = keysById.size();
        int newId;
        if (keysCount == 0) {
            newId = 0;
        } else {
            newId = keysById.keyAt(keysCount - 1) + 1;
        }
        // On overflow, take the lowest id that is not in use.
        if (newId < 0) {
            newId = 0;
            while (newId < keysCount && newId == keysById.keyAt(newId)) {
                newId++;
            }
        }

        // The new id is marked dirty, so removeEntryIfEmpty can drop it at once if it is never
        // committed. The storage is told through onUpdate.
        CachedContent created = new CachedContent(newId, key, DefaultContentMetadata.EMPTY);
        entries.put(key, created);
        keysById.put(newId, key);
        ((SparseBooleanArray) dirtyKeys).put(newId, true);
        ((CachedContentIndex.Storage) storage).onUpdate(created);
        return created;
    }

    /**
     * Maps an AppCompat drawable id to its tint list: fixed color resources, a three-state switch
     * thumb list, lists built by buildColorStateList, or lookups in the int arrays in idToKey,
     * storage and title. Any other id gets null.
     */
    public ColorStateList getTintList(Context context, int resourceId) {
        ColorStateList colorStateList;
        if (resourceId == R.drawable.abc_edit_text_material) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (resourceId == R.drawable.abc_switch_track_mtrl_alpha) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (resourceId == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = ThemeUtils.getThemeAttrColorStateList(context, R.attr.colorSwitchThumbNormal);
            // A stateful theme list keeps its own disabled and default colors and takes only the
            // checked color from colorControlActivated. Otherwise all three colors come from the
            // plain theme attributes.
            if (thumbColors != null && thumbColors.isStateful()) {
                states[0] = ThemeUtils.DISABLED_STATE_SET;
                colors[0] = thumbColors.getColorForState(states[0], 0);
                states[1] = ThemeUtils.CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = ThemeUtils.EMPTY_STATE_SET;
                colors[2] = thumbColors.getDefaultColor();
            } else {
                states[0] = ThemeUtils.DISABLED_STATE_SET;
                colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = ThemeUtils.CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = ThemeUtils.EMPTY_STATE_SET;
                colors[2] = ThemeUtils.getThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        }
        if (resourceId == R.drawable.abc_btn_default_mtrl_shape) {
            return buildColorStateList(context, ThemeUtils.getThemeAttrColor(context, R.attr.colorButtonNormal));
        }
        if (resourceId == R.drawable.abc_btn_borderless_material) {
            // With color 0 the default state is fully transparent, and pressed or focused show
            // only the highlight.
            colorStateList = buildColorStateList(context, 0);
        } else if (resourceId == R.drawable.abc_btn_colored_material) {
            colorStateList = buildColorStateList(context, ThemeUtils.getThemeAttrColor(context, R.attr.colorAccent));
        } else if (resourceId == R.drawable.abc_spinner_mtrl_am_alpha
                || resourceId == R.drawable.abc_spinner_textfield_background_material) {
            return ContextCompat.getColorStateList(context, R.color.abc_tint_spinner);
        } else {
            // The arrays are searched in this order, so an id listed in several of them gets the
            // first match.
            if (containsInt(resourceId, (int[]) idToKey)) {
                return ThemeUtils.getThemeAttrColorStateList(context, R.attr.colorControlNormal);
            }
            if (containsInt(resourceId, (int[]) storage)) {
                return ContextCompat.getColorStateList(context, R.color.abc_tint_default);
            }
            if (containsInt(resourceId, (int[]) title)) {
                return ContextCompat.getColorStateList(context, R.color.abc_tint_btn_checkable);
            }
            return resourceId == R.drawable.abc_seekbar_thumb_material ? ContextCompat.getColorStateList(context, R.color.abc_tint_seek_thumb) : null;
        }
        return colorStateList;
    }

    /**
     * Produces one "key : value" line per entry, each ending in a newline, and replaces storage
     * with TextUtil.format's result. Values must be Strings; a null value appends "null".
     */
    public void buildSummary(Map map) {
        StringBuilder summaryBuilder = new StringBuilder();
        Iterator keyIterator = map.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            summaryBuilder.append(key).append(" : ").append((String) map.get(key)).append("\n");
        }
        storage = TextUtil.format(1, summaryBuilder.toString());
    }

    public void syncAtTime(long fromPositionMs) throws IOException {
        SparseArray keysById = (SparseArray) idToKey;
        HashMap entries = (HashMap) contentMap;
        CachedContentIndex.Storage primaryStorage = (CachedContentIndex.Storage) storage;
        // Both storages are initialized with the argument before either is asked whether it
        // exists.
        primaryStorage.initialize(fromPositionMs);
        CachedContentIndex.Storage secondaryStorage = (CachedContentIndex.Storage) title;
        if (secondaryStorage != null) {
            secondaryStorage.initialize(fromPositionMs);
        }

        if (!primaryStorage.exists()) {
            CachedContentIndex.Storage migrationTarget = (CachedContentIndex.Storage) title;
            // When the primary reports false from exists() and the secondary true, entries are loaded
            // from the secondary and written into the primary. Every other case loads from the
            // primary.
            if (migrationTarget != null && migrationTarget.exists()) {
                ((CachedContentIndex.Storage) title).load(entries, keysById);
                primaryStorage.storeFully(entries);
            } else {
                primaryStorage.load(entries, keysById);
            }
        } else {
            primaryStorage.load(entries, keysById);
        }

        // The secondary storage is deleted after any load and title is cleared, so later calls
        // read only from the primary.
        CachedContentIndex.Storage appliedStorage = (CachedContentIndex.Storage) title;
        if (appliedStorage != null) {
            appliedStorage.delete();
            title = null;
        }
    }

    /**
     * onRemove learns whether the id was dirty before the sets change. A dirty, never-committed id
     * is dropped at once, while a committed id stays mapped to null and is queued in
     * pendingRemovals. That keeps getOrCreateEntry from reusing it until commitChanges.
     */
    public void removeEntryIfEmpty(String key) {
        SparseArray keysById = (SparseArray) idToKey;
        SparseBooleanArray dirtyKeys = (SparseBooleanArray) this.dirtyKeys;
        HashMap entries = (HashMap) contentMap;
        CachedContent entry = (CachedContent) entries.get(key);
        // Only entries whose cachedSpans and lockedRanges collections are both empty are removed.
        if (entry == null || !entry.cachedSpans.isEmpty() || !entry.lockedRanges.isEmpty()) {
            return;
        }
        entries.remove(key);
        int id = entry.id;
        boolean dirty = dirtyKeys.get(id);
        ((CachedContentIndex.Storage) storage).onRemove(entry, dirty);
        if (dirty) {
            keysById.remove(id);
            dirtyKeys.delete(id);
        } else {
            keysById.put(id, null);
            ((SparseBooleanArray) pendingRemovals).put(id, true);
        }
    }

    /**
     * Builds and shows the dialog from the holder in contentMap, then fills it from title,
     * dirtyKeys and storage. The Dialog replaces whatever pendingRemovals held.
     */
    public void showDialog() {
        SlotHolder binding = (SlotHolder) contentMap;
        Context context = ((NestedScrollView) binding.m).getContext();
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context, 0);
        Dialog dialog = dialogBuilder.setView((NestedScrollView) binding.m).create();
        pendingRemovals = dialog;
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        dialog.getWindow().setDimAmount(0);
        ((AlertDialog) pendingRemovals).show();

        MaterialTextView titleView = (MaterialTextView) binding.p;
        titleView.setText((String) title);

        MaterialTextView messageView = (MaterialTextView) binding.o;
        messageView.setText((CharSequence) dirtyKeys);

        MaterialTextView actionButton = (MaterialTextView) binding.n;
        actionButton.setText((String) storage);

        // title must be non-null here, because String.contains(null) throws. setSubtitle
        // guarantees this.
        messageView.setSingleLine(((CharSequence) dirtyKeys).toString().contains((String) title));
        // Empty title or action text hides its view rather than showing a blank row.
        titleView.setVisibility(TextUtils.isEmpty((String) title) ? View.GONE : View.VISIBLE);
        actionButton.setVisibility(TextUtils.isEmpty((String) storage) ? View.GONE : View.VISIBLE);

        titleView.setOnClickListener(new ViewClickListener(this, 5));
        titleView.setOnLongClickListener(new InfoLongClickListener(this, 0));
        actionButton.setOnLongClickListener(new InfoLongClickListener(this, 1));
    }

    /**
     * If storeIncremental throws, nothing is cleared, so the queued removals and dirty ids stay
     * for the next call. On success each queued id leaves idToKey and both id sets are emptied.
     */
    public void commitChanges() throws IOException {
        ((CachedContentIndex.Storage) storage).storeIncremental((HashMap) contentMap);
        SparseBooleanArray pendingRemovals = (SparseBooleanArray) this.pendingRemovals;
        int count = pendingRemovals.size();
        for (int index = 0; index < count; index++) {
            ((SparseArray) idToKey).remove(pendingRemovals.keyAt(index));
        }
        pendingRemovals.clear();
        ((SparseBooleanArray) dirtyKeys).clear();
    }

    /**
     * Rebuilds pendingRemovals as a period-id-to-timeline map. With an empty queue it adds
     * storage, title and dirtyKeys; otherwise it adds every queued id, then dirtyKeys if the queue
     * lacks it. The equality checks keep the same id from being dispatched twice.
     */
    public void updateFromTimeline(Timeline timeline) {
        MapBuilderHolder builder = new MapBuilderHolder(4);
        if (((ImmutableList) idToKey).isEmpty()) {
            dispatchItem(builder, (MediaPeriodId) storage, timeline);
            if (!Objects.equals(title, storage)) {
                dispatchItem(builder, (MediaPeriodId) title, timeline);
            }
            if (!Objects.equals(dirtyKeys, storage) && !Objects.equals(dirtyKeys, title)) {
                dispatchItem(builder, (MediaPeriodId) dirtyKeys, timeline);
            }
        } else {
            for (int index = 0; index < ((ImmutableList) idToKey).size(); index++) {
                dispatchItem(builder, (MediaPeriodId) ((ImmutableList) idToKey).get(index), timeline);
            }
            if (!((ImmutableList) idToKey).contains((MediaPeriodId) dirtyKeys)) {
                dispatchItem(builder, (MediaPeriodId) dirtyKeys, timeline);
            }
        }
        pendingRemovals = builder.build();
    }

    public void setSubtitle(String name) {
        String sanitized = name;
        // Null or empty input becomes "", so title is never null after this call.
        if (TextUtils.isEmpty(sanitized)) {
            sanitized = "";
        } else if (sanitized.startsWith("data")) {
            // Data URIs are cut down to a short preview.
            sanitized = sanitized.substring(0, Math.min(sanitized.length(), 128)) + "...";
        }
        title = sanitized;
    }

    /**
     * Requires header, title and url text views in the inflated layout, and the activity must
     * implement InfoCallback or the cast throws.
     */
    public ViewStateHelper(Activity activity) {
        View layoutView = LayoutInflater.from(activity).inflate(com.yoyo.android.tv.R.layout.dialog_info, null, false);
        int headerId = com.yoyo.android.tv.R.id.header;
        MaterialTextView headerText = (MaterialTextView) QueryListener.findView(layoutView, com.yoyo.android.tv.R.id.header);
        if (headerText != null) {
            int titleId = R.id.title;
            MaterialTextView titleText = (MaterialTextView) QueryListener.findView(layoutView, R.id.title);
            if (titleText != null) {
                int urlId = com.yoyo.android.tv.R.id.url;
                MaterialTextView urlText = (MaterialTextView) QueryListener.findView(layoutView, com.yoyo.android.tv.R.id.url);
                if (urlText != null) {
                    this.contentMap = new SlotHolder((NestedScrollView) layoutView, headerText, titleText, urlText, 13);
                    this.idToKey = (InfoCallback) activity;
                    return;
                }
                // headerId is reassigned so the exception names the view that was missing: the
                // header, the title if only the header was found, or the url if both were found.
                headerId = urlId;
            } else {
                headerId = titleId;
            }
        }

        String missingId = layoutView.getResources().getResourceName(headerId);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        throw exception;
    }

    /**
     * Fills every field with an int array of drawable ids; getTintList searches those in idToKey,
     * storage and title.
     */
    public ViewStateHelper() {
        contentMap = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha,
                R.drawable.abc_ab_share_pack_mtrl_alpha};
        idToKey = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material,
                R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        pendingRemovals = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha,
                R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha,
                R.drawable.abc_text_cursor_material, com.yoyo.android.tv.R.drawable.abc_text_select_handle_left_mtrl,
                com.yoyo.android.tv.R.drawable.abc_text_select_handle_middle_mtrl,
                com.yoyo.android.tv.R.drawable.abc_text_select_handle_right_mtrl};
        dirtyKeys = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg,
                R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        storage = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        title = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
                R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
    }

    /**
     * Starts with an empty in-memory index. syncAtTime loads from the file storage in title only
     * when the database has no index, and deletes that file storage after the first sync.
     */
    public ViewStateHelper(StandaloneDatabaseProvider databaseProvider, File directory) {
        contentMap = new HashMap<>();
        idToKey = new SparseArray<>();
        pendingRemovals = new SparseBooleanArray();
        dirtyKeys = new SparseBooleanArray();
        CachedContentIndex.DatabaseStorage databaseStorage = new CachedContentIndex.DatabaseStorage(databaseProvider);
        IndexFileStorage fileStorage = new IndexFileStorage(new File(directory, "cached_content_index.exi"));
        storage = databaseStorage;
        title = fileStorage;
    }

    /**
     * Keeps the context, intent and pending broadcast result, and stores in contentMap a
     * connection callback built around this helper.
     */
    public ViewStateHelper(Context context, Intent intent, BroadcastReceiver.PendingResult pendingResult) {
        super();
        MediaBrowserCompat.ConnectionCallback.ConnectionCallbackApi21 callback = new MediaBrowserCompat.ConnectionCallback.ConnectionCallbackApi21(this);
        pendingRemovals = context;
        dirtyKeys = intent;
        storage = pendingResult;
        contentMap = callback;
    }

    /**
     * The queue and the timeline map start empty, so while idToKey stays empty, updateFromTimeline
     * takes the storage, title and dirtyKeys branch.
     */
    public ViewStateHelper(Period mediaInfo) {
        super();
        contentMap = mediaInfo;
        idToKey = ImmutableList.of();
        pendingRemovals = ImmutableMap.of();
    }
}
