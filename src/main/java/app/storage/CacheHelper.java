/*
 * Bundles unrelated Android, AndroidX and media callbacks into one class that casts the shared
 * delegate field to whatever type the called method expects, so each instance only works for the
 * methods its constructor prepared the delegate for. Static helpers build length-capped cache file
 * names and turn document, content and file uris into local paths, copying content into the cache
 * directory when no path can be found. For the network cache, writeTempCacheFile stores a download
 * under a temp name in getCacheDirectory, while getCachedFile looks only for the final names,
 * trying JSON, then ZIP, then GZIP.
 */
package app.storage;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.collection.MutableIntList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;
import androidx.media3.extractor.text.webvtt.WebvttCueParser.WebvttCueInfoBuilder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewBoundsCheck;
import androidx.viewbinding.ViewBinding;

import app.holder.Constants;
import app.holder.ParserChecks;
import app.holder.ResultConsumer;

import com.bumptech.glide.manager.SingletonConnectivityReceiver;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.FileActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton.OnVisibilityChangedListener;

import dispatch.Dispatcher;

import factory.Factory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import json.JsonException;
import json.JsonLexer;

import parsing.JsonValueParser;

import provider.ContextHolder;

import service.Service;
import service.ServiceModule;

import session.Session;
import session.SessionException;
import session.SessionInfo;

import slot.Slot;

import source.Source;

import text.TextViewHelper;

import widget.ValueHolder;

public final class CacheHelper implements SubtitleParser, ActivityResultCallback, MenuPresenter.Callback, MenuBuilder.Callback, ViewModelProvider.Factory, ViewBinding, ViewBoundsCheck.Callback, Factory {

    /**
     * Set once by each constructor; toString is the only shown method that reads it, and only kind
     * 3 changes its output.
     */
    public final int kind;
    /**
     * Every instance method casts this to its own expected type, so calling a method on an
     * instance built for a different delegate throws ClassCastException; updateSessionsList is the
     * only shown method that replaces it after construction.
     */
    public Object delegate;

    /**
     * Takes the delegate and kind as given, with no check that they match.
     */
    public CacheHelper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Builds a cache file name from the fixed prefix, the key with non-word characters removed,
     * and the format extension, with ".temp" in front of the extension for temp files.
     */
    public static String cacheFileName(String cacheKey, CacheFormat fileExtension, boolean isTemp) {
        String extension = fileExtension.extension;
        if (isTemp) {
            extension = ".temp" + extension;
        }

        String filename = cacheKey.replaceAll("\\W+", "");
        // The prefix is 13 characters, so a name at this limit plus the prefix is 255 characters
        // long; for a final JSON name the key part may keep 242 - 5 = 237 characters.
        int MAX_FILE_LENGTH = 242;
        int length = MAX_FILE_LENGTH - extension.length();
        if (filename.length() > length) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without MD5 the key is cut to the allowed length instead of hashed.
                filename = filename.substring(0, length);
                return "lottie_cache_" + filename + extension;
            }
            // Names that are too long are replaced by their MD5 hex digest
            byte[] hash = digest.digest(filename.getBytes());
            // MD5 gives 16 bytes and each becomes two lowercase hex digits, so the hashed key is
            // always 32 characters long.
            StringBuilder resBuilder = new StringBuilder();
            for (int index = 0; index < hash.length; index++) {
                resBuilder.append(String.format("%02x", hash[index]));
            }
            filename = resBuilder.toString();
        }

        return "lottie_cache_" + filename + extension;
    }

    /**
     * Reads the "_data" column from the first row the uri returns; a null or empty cursor, a
     * missing column or any query failure all give null.
     */
    public static String getDataColumn(App app, Uri uri) {
        String[] projection = {"_data"};
        try (Cursor cursor = app.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Resolves a content or file uri to a local path; content that has no path is copied into a local file.
     */
    public static String getPath(Uri uri) {
        App app = App.instance;
        String result = null;
        if (uri == null) {
            return null;
        }
        String path;
        // Document uris are resolved according to their provider authority; a plain content uri
        // uses its data column and a file uri uses its own path.
        if (DocumentsContract.isDocumentUri(app, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form "type:rest", so parts[0] picks the volume or media type
            // and parts[1] is the rest when there is one.
            String[] parts = documentId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                if ("primary".equalsIgnoreCase(parts[0])) {
                    if (parts.length > 1) {
                        // "primary:Download/a.txt" resolves to the external storage directory
                        // followed by "/Download/a.txt".
                        path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                    } else {
                        path = Environment.getExternalStorageDirectory() + "/";
                    }
                } else {
                    // A volume id such as "1234-5678:Music/x.mp3" becomes
                    // "/storage/1234-5678/Music/x.mp3", because every colon is replaced by a
                    // slash.
                    path = "/storage/" + documentId.replace(":", "/");
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String[] nameProjection = {"_display_name"};
                String fileName = null;
                try (Cursor cursor = app.getContentResolver().query(uri, nameProjection, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        fileName = cursor.getString(cursor.getColumnIndexOrThrow(nameProjection[0]));
                    }
                } catch (Exception e) {
                    fileName = null;
                }
                // A "raw:" id already holds the path, so it wins even when a display name was
                // found; the display name only makes a guessed path inside the Download folder.
                if (documentId.startsWith("raw:")) {
                    path = documentId.replaceFirst("raw:", "");
                } else if (fileName != null) {
                    path = Environment.getExternalStorageDirectory() + "/Download/" + fileName;
                } else {
                    // With neither a raw id nor a display name, the id is read as a number and
                    // looked up in the public downloads table.
                    path = getDataColumn(app,
                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(documentId)));
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // The type before the colon picks the media table, and the number after it is the
                // row id; "image:42" queries row 42 of the external images table.
                switch (parts[0]) {
                    case "audio":
                        path = getDataColumn(app,
                                ContentUris.withAppendedId(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                ? MediaStore.Audio.Media.getContentUri("external")
                                : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.parseLong(parts[1])));
                        break;
                    case "image":
                        path = getDataColumn(app,
                                ContentUris.withAppendedId(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                ? MediaStore.Images.Media.getContentUri("external")
                                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(parts[1])));
                        break;
                    case "video":
                        path = getDataColumn(app,
                                ContentUris.withAppendedId(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                ? MediaStore.Video.Media.getContentUri("external")
                                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Long.parseLong(parts[1])));
                        break;
                    default:
                        path = getDataColumn(app,
                                ContentUris.withAppendedId(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                ? MediaStore.Files.getContentUri("external")
                                : MediaStore.Files.getContentUri("external"), Long.parseLong(parts[1])));
                        break;
                }
            } else {
                path = null;
            }
        } else if ("content".equals(uri.getScheme())) {
            path = getDataColumn(app, uri);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else {
            path = null;
        }
        // Percent escapes are decoded as UTF-8, so "%20" in a found path becomes a space.
        if (path != null) {
            result = URLDecoder.decode(path, StandardCharsets.UTF_8);
        } else {
            // When no path could be found, the content is copied into a cache file named after its
            // display name, and that file's path is returned; any failure on this branch returns
            // null.
            String[] nameProjection = {"_display_name"};
            try (Cursor cursor = app.getContentResolver().query(uri, nameProjection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String name = new File(cursor.getString(cursor.getColumnIndexOrThrow(nameProjection[0]))).getName();
                    File file = new File(FileUtil.getCacheDir(), name);
                    File parent = file.getAbsoluteFile().getParentFile();
                    File canonicalParent = file.getCanonicalFile().getParentFile();
                    // Only the last path element of the display name is kept, and it must stay
                    // directly inside the cache directory once canonicalized: a name of ".."
                    // resolves to the cache directory's parent, the parents differ, and the
                    // IOException thrown here is caught, so the method returns null.
                    if (parent == null || canonicalParent == null || !parent.getCanonicalFile().equals(canonicalParent)) {
                        throw new IOException("Invalid file name: " + name);
                    }
                    InputStream stream = app.getContentResolver().openInputStream(uri);
                    if (stream != null) {
                        FileUtil.write(file, stream);
                        result = file.getAbsolutePath();
                    }
                }
            } catch (Exception e) {
                result = null;
            }
        }
        return result;
    }

    /**
     * Gives the bounds check the child at the index from the layout manager held in the delegate.
     */
    @Override
    public View getChildAt(int index) {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) delegate;
        return layoutManager.getChildAt(index);
    }

    /**
     * The end edge includes item decorations plus the right margin.
     */
    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return RecyclerView.LayoutManager.getDecoratedRight(view) + layoutParams.rightMargin;
    }

    /**
     * Passes the closing menu on to the AppCompat delegate's action menu close check.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        AppCompatDelegateImpl windowDelegate = (AppCompatDelegateImpl) this.delegate;
        windowDelegate.checkCloseActionMenu(menu);
    }

    /**
     * Builds a Service from the holder's seven slots in order, first through seventh; each slot
     * must hold the type cast here or a ClassCastException is thrown.
     */
    @Override
    public Object create() {
        ValueHolder holder = (ValueHolder) delegate;
        return new Service((Source) holder.first, (Source) holder.second, (Source) holder.third, (Source) holder.fourth,
                (ServiceModule) holder.fifth, (ServiceModule) holder.sixth, (Dispatcher) holder.seventh);
    }

    /**
     * The start edge includes item decorations and subtracts the left margin, mirroring
     * getChildEnd.
     */
    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return RecyclerView.LayoutManager.getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    /**
     * Appends the value to the int list only when selected is true, keeping the order of calls.
     */
    public void addIfSelected(int value, boolean selected) {
        MutableIntList list = (MutableIntList) delegate;
        if (selected) {
            list.add(value);
        }
    }

    /**
     * Sends a launched activity's result to the fragment that started it, dropping the result with
     * a warning when there is no pending launch or the fragment is gone.
     */
    @Override
    public void onActivityResult(Object result) {
        ActivityResult result2 = (ActivityResult) result;
        FragmentManager fragmentManager = (FragmentManager) this.delegate;
        // Takes the most recent launch record; the record is removed even if its fragment is no
        // longer found.
        FragmentManager.LaunchedFragmentInfo info = fragmentManager.mLaunchedFragments.pollLast();
        if (info == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = info.mWho;
        int requestCode = info.mRequestCode;
        Fragment fragment = fragmentManager.mFragmentStore.findFragmentByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(requestCode, result2.mResultCode, result2.mData);
    }

    /**
     * Reads a sequence of MP4 boxes from data[offset, offset+length) and turns each 'vttc' box
     * into one Cue, delivering all of them in a single batch.
     */
    @Override
    public void parse(byte[] data, int offset, int length, SubtitleParser.OutputOptions options, ResultConsumer consumer) {
        ParsableByteArray buffer1 = (ParsableByteArray) this.delegate;
        // The buffer in the delegate is reused, so it is reset to the new data and limit on each
        // call and no position carries over from an earlier call.
        buffer1.reset(offset + length, data);
        buffer1.setPosition(offset);

        ArrayList cues = new ArrayList();

        // Each top-level box needs an 8-byte header of size and type, or checkInput fails the
        // parse.
        while (buffer1.bytesLeft() > 0) {
            ParserChecks.checkInput("Incomplete Mp4Webvtt Top Level box header found.", buffer1.bytesLeft() >= 8);
            int cueBoxSize = buffer1.readInt();
            int boxType = buffer1.readInt();
            // 'vttc' box
            if (boxType == 1987343459) {
                // Box sizes include their own 8-byte header, so only the remainder is left to walk
                // through the child boxes.
                cueBoxSize -= 8;
                CharSequence singleCueText = null;
                Cue.Builder cueBuilder = null;
                while (cueBoxSize > 0) {
                    ParserChecks.checkInput("Incomplete vtt cue box header found.", cueBoxSize >= 8);
                    int cueChildBoxSize = buffer1.readInt();
                    int cueChildBoxType = buffer1.readInt();
                    cueBoxSize -= 8;
                    // The child size also counts its header; a 20-byte child has a 12-byte
                    // payload.
                    int payloadLength = cueChildBoxSize - 8;
                    byte[] bytes = buffer1.data;
                    int position = buffer1.position;
                    String defaultText = Constants.DEFAULT_TEXT;
                    // The payload is decoded as UTF-8 straight from the buffer's array at the
                    // current position before the buffer skips past it.
                    String cueBoxContent = new String(bytes, position, payloadLength, StandardCharsets.UTF_8);
                    buffer1.skipBytes(payloadLength);
                    cueBoxSize -= payloadLength;
                    // 'sttg' holds the cue settings, 'payl' the cue text
                    if (cueChildBoxType == 1937011815) {
                        WebvttCueInfoBuilder styleBoxParser = new WebvttCueInfoBuilder();
                        WebvttCueParser.parseCueSettingsList(cueBoxContent, styleBoxParser);
                        cueBuilder = styleBoxParser.toCueBuilder();
                        // A settings box replaces any builder from an earlier one, and the text
                        // check below is skipped for it.
                        continue;
                    }
                    if (cueChildBoxType == 1885436268) {
                        // If a cue box has more than one text box, the last one wins.
                        singleCueText = WebvttCueParser.parseCueText(null, cueBoxContent.trim(), Collections.EMPTY_LIST);
                    }
                }

                // A cue box with no text box still yields a cue, with empty text.
                if (singleCueText == null) {
                    singleCueText = "";
                }

                Cue byteCue;
                // When settings were found, their builder keeps its placement and only the text is
                // set; otherwise a default builder holds just the text.
                if (cueBuilder != null) {
                    cueBuilder.text = singleCueText;
                    cueBuilder.bitmap = null;
                    byteCue = cueBuilder.build();
                } else {
                    Pattern cuePattern = WebvttCueParser.CUE_HEADER_PATTERN;
                    WebvttCueInfoBuilder singleCueBuilder = new WebvttCueInfoBuilder();
                    singleCueBuilder.text = singleCueText;
                    byteCue = singleCueBuilder.toCueBuilder().build();
                }

                cues.add(byteCue);
                continue;
            }
            // Any other top-level box is skipped by its size minus the header already read.
            cueBoxSize -= 8;
            buffer1.skipBytes(cueBoxSize);
        }

        // start and duration are left unset
        consumer.accept(new CuesWithTiming(-9223372036854775807L, -9223372036854775807L, cues));
    }

    /**
     * The view binding root is the delegate itself, as a FrameLayout.
     */
    @Override
    public View getRoot() {
        return (FrameLayout) this.delegate;
    }

    /**
     * Tells the window callback that a menu opened, when a callback is set, and always reports the
     * submenu as handled.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback = ((AppCompatDelegateImpl) this.delegate).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    /**
     * Closes the panel when the toolbar's overflow menu is showing; otherwise the menu is reported
     * open only if the callback agrees to prepare the panel.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        ToolbarActionBar controller = (ToolbarActionBar) this.delegate;
        Window.Callback callback = controller.windowCallback;
        if (controller.toolbarWrapper.toolbar.isOverflowMenuShowing()) {
            callback.onPanelClosed(108, menu);
            return;
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public int getCueReplacementBehavior() {
        return 2;
    }

    /**
     * Returns a new SavedStateHandlesVM when any of the delegate's initializers names the
     * requested class, and throws IllegalArgumentException when none does; the extras are not
     * used.
     */
    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        ViewModelInitializer[] initializers = (ViewModelInitializer[]) this.delegate;
        SavedStateHandlesVM viewModel = null;

        for (ViewModelInitializer initializer : initializers) {
            if (initializer.modelClass.equals(modelClass)) {
                viewModel = new SavedStateHandlesVM();
            }
        }

        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
        } else {
            return viewModel;
        }
    }

    /**
     * Selected items are not handled here, so false is returned for every item.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    /**
     * Parses exactly one JSON value from the string and returns it cast to the Class held in the
     * delegate.
     */
    public Object fromJson(String json) throws JsonException {
        StringReader stringReader = new StringReader(json);
        JsonLexer jsonReader = new JsonLexer(stringReader);
        Object object;

        JsonValueParser jsonParser = new JsonValueParser();
        jsonParser.lexer = jsonReader;
        Class type = (Class)delegate;
        jsonParser.nextToken(false , false);
        object = jsonParser.readValue();
        // A zero token marks the end of input, so any text after the first value is rejected.
        if (jsonParser.nextToken(false , false) != 0) {
            throw jsonReader.error(null, "Expected end of input, got " + jsonParser.token, true);
        } else if (type != Object.class && (object == null || !type.isAssignableFrom(object.getClass()))) {
            throw jsonReader.error(null, "JSON did not contain the correct type, expected "  + type.getSimpleName() + ".", true);
        } else {
            return type.cast(object);
        }
    }

    /**
     * Checks the final names for JSON, then ZIP, then GZIP, returning the first file that exists,
     * or null; temp names are never checked, so files from writeTempCacheFile are not found here.
     */
    public File getCachedFile(String url) {
        File file = new File(getCacheDirectory(), cacheFileName(url, CacheFormat.JSON, false));
        if (file.exists()) {
            return file;
        }
        File zipFile = new File(getCacheDirectory(), cacheFileName(url, CacheFormat.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(getCacheDirectory(), cacheFileName(url, CacheFormat.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    /**
     * The parent's start edge is the left padding.
     */
    @Override
    public int getParentStart() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) delegate;
        return layoutManager.getPaddingLeft();
    }

    /**
     * Returns the network cache directory under the context's cache directory, creating it when
     * needed; it runs again on every cache lookup and write.
     */
    public File getCacheDirectory() {
        Context context = ((ContextHolder) delegate).context;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file sitting at the directory's name would stop the directory from being made,
        // so it is deleted first.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Puts the item in the first of the three slots and moves the others down, dropping the last one.
     */
    public void shiftSlots(Slot item) {
        // With slots [A, B, C], shifting in X leaves [X, A, B] and C is dropped; the delegate must
        // hold at least three slots.
        int index = 0;
        while (index < 3) {
            Slot[] slots = (Slot[]) this.delegate;
            Slot previous = slots[index];
            slots[index] = item;
            index++;
            item = previous;
        }
    }

    /**
     * Only kind 3 gives a custom form, wrapping the delegate string as "<value>"; every other kind
     * uses the default Object form.
     */
    @Override
    public String toString() {
        if (kind != 3) return super.toString();
        return "<" + (String) delegate + ">";
    }

    /**
     * The child is reported detached and its animation cleared before removal; removal still runs
     * when no child is at that index.
     */
    public void removeViewAt(int index) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            recyclerView.dispatchChildDetached(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    /**
     * Opens the system document picker, or the app's own file browser when no usable picker exists.
     */
    public void openDocument(String[] mimeTypes) {
        ActivityResultLauncher launcher = (ActivityResultLauncher) delegate;
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.setType("*/*");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
        // The picker is chosen by inspecting the first activity that resolves the intent.
        List<ResolveInfo> list = App.instance.getPackageManager().queryIntentActivities(intent, 65536);
        // A system picker is used only when one exists and its package name does not contain
        // "frameworkpackagestubs"; otherwise the app's own file activity is launched through the
        // same launcher.
        if (!list.isEmpty() && !list.get(0).activityInfo.packageName.contains("frameworkpackagestubs")) {
            launcher.launch(Intent.createChooser(intent, ""));
            return;
        }
        launcher.launch(new Intent(App.instance, FileActivity.class));
    }

    /**
     * Every entry whose type is 1 replaces the delegate with a new Session, so the last such entry
     * wins; a SessionException leaves the delegate null, and a list without type 1 leaves it
     * unchanged.
     */
    public void updateSessionsList(ArrayList sessions) {
        for (int i = 0; i < sessions.size(); i++) {
            if (((SessionInfo) sessions.get(i)).type == 1) {
                SessionInfo sessionInfo = (SessionInfo) sessions.get(i);
                Session session = null;
                try {
                    session = new Session(sessionInfo);
                } catch (SessionException ignored) {
                }
                this.delegate = session;
            }
        }
    }

    /**
     * Copies the stream into the temp cache name for the url and format, in 1024-byte chunks, and
     * returns that file, overwriting any earlier temp file.
     */
    public File writeTempCacheFile(String url, InputStream stream, CacheFormat format) throws IOException {
        String fileName = cacheFileName(url, format, true);
        File file = new File(getCacheDirectory(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    /**
     * With a width of 1080 and right padding of 16, the parent's end edge is 1064.
     */
    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) delegate;
        return layoutManager.mWidth - layoutManager.getPaddingRight();
    }

    /**
     * Holds a connectivity receiver built from the context and marks the instance as kind 28.
     */
    public CacheHelper(Context context) {
        this.kind = 28;
        SingletonConnectivityReceiver singleton = new SingletonConnectivityReceiver(context);
        this.delegate = singleton;
    }

    /**
     * Creates a delegate according to the kind, so the kinds listed here match the methods that
     * cast it.
     */
    public CacheHelper(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 6:
                // Kind 6 leaves the delegate null until it is assigned.
                break;
            case 10:
                // Holds an insertion-ordered map with initial capacity 5 and load factor 1.0.
                this.delegate = new LinkedHashMap(5 , 1.0F , false);
                break;
            case 13:
                // Three empty slots, as shiftSlots expects.
                this.delegate = new Slot[3];
                break;
            case 25:
                this.delegate = new HashSet();
                break;
            case 27:
                // The int list that addIfSelected appends to, with an initial capacity of 3.
                this.delegate = new MutableIntList(3);
                break;
            default:
                // Any unlisted kind gets a byte buffer for parse.
                this.delegate = new ParsableByteArray();
        }

    }

    /**
     * The initializers that create(Class, CreationExtras) searches.
     */
    public CacheHelper(ViewModelInitializer[] initializers) {
        this.kind = 16;
        this.delegate = initializers;
    }

    /**
     * Wraps the text view in a helper as kind 7.
     */
    public CacheHelper(TextView textView) {
        this.kind = 7;
        this.delegate = new TextViewHelper(textView);
    }

    /**
     * Only the listener is kept; the button is not stored.
     */
    public CacheHelper(FloatingActionButton button, OnVisibilityChangedListener listener) {
        this.kind = 24;
        this.delegate = listener;
    }
}
