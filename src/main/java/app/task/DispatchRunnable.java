/*
 * Runs one small task when invoked as a Runnable, choosing it by the integer type fixed at
 * construction and casting the stored target and argument to whatever that task needs. The tasks
 * cover media playback callbacks (video size, decoder counters, DRM session pre-acquisition, HLS
 * playlist reloads and RTSP message handling), UI work (toasts, the search keyword history, the
 * soft keyboard and dialogs) and background jobs (an update check, backup restore and danmaku
 * loading). Some cases delegate to private helpers, and two pairs of cases do the same work with
 * target and argument swapped. Callers must pass objects that match the chosen type, since every
 * cast happens only inside run. The object keeps no state besides its three final fields.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.res.ResourcesCompat.FontCallback;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController.Operation;
import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.VideoSize;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.SystemHandlerWrapper;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener;
import androidx.media3.exoplayer.VideoSizeEvent;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.analytics.DecoderEvent;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager.PreacquiredSessionReference;
import androidx.media3.exoplayer.hls.HlsChunkSource;
import androidx.media3.exoplayer.hls.HlsMediaChunk;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker.MediaPlaylistBundle;
import androidx.media3.exoplayer.rtsp.RtspClient;
import androidx.media3.exoplayer.rtsp.RtspClient.KeepAliveMonitor;
import androidx.media3.exoplayer.rtsp.RtspClient.MessageListener;
import androidx.media3.exoplayer.rtsp.RtspClient.MessageSender;
import androidx.media3.exoplayer.rtsp.RtspClient.SessionInfoListener;
import androidx.media3.exoplayer.rtsp.RtspHeaders;
import androidx.media3.exoplayer.rtsp.RtspMediaSource.RtspPlaybackException;
import androidx.media3.exoplayer.rtsp.RtspMediaSource.RtspUdpUnsupportedTransportException;
import androidx.media3.exoplayer.rtsp.RtspMessageUtil;
import androidx.media3.exoplayer.rtsp.RtspMessageUtil.RtspAuthUserInfo;
import androidx.media3.exoplayer.rtsp.RtspMessageUtil.RtspSessionHeader;
import androidx.media3.exoplayer.rtsp.RtspRequest;
import androidx.media3.exoplayer.rtsp.RtspSessionTiming;
import androidx.media3.exoplayer.rtsp.RtspTrackTiming;
import androidx.media3.exoplayer.rtsp.SessionDescriptionParser;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.ProgressiveMediaPeriod;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher;
import androidx.media3.exoplayer.video.s0_2;
import androidx.media3.extractor.SeekMap;
import androidx.media3.ui.PlayerView;
import androidx.work.impl.utils.SerialExecutor;

import actions.CallbackAction;

import app.core.WrapperHolder;
import app.eventbus.MultiTypeWrapper;
import app.search.QueryListener;
import app.storage.FileUtil;

import callbacks.RestoreCallback;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Backup;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Device;
import com.fongmi.android.tv.ui.adapter.KeywordAdapter;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.RawImageData;
import com.journeyapps.barcodescanner.SourceData;

import common.Holder;

import helper.Reference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;

import listeners.DeviceCallback;
import listeners.DownloadListener;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.DrawTask;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import net.Http;

import org.json.JSONObject;

import player.StateTransform;

import prompts.UpdatePrompt;

import screens.KeywordPanel;
import screens.SearchFragment;

import shared.DanmakuBinding;

import state.StateContainer;

import support.BaseDialog;
import support.DialogOwner;
import support.MessageDialog;

import tasks.DeviceHandler;
import tasks.ZipExtractor;

import util.ValueUpdateTask;

/** Runs one of several small tasks, chosen by {@code type}, on a target with one argument. */
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run: values 0 through 28 each have their own case, and any other value
     * falls through to the danmaku-loading default branch.
     */
    public final int type;
    /**
     * Cast inside each branch to the type that branch expects, so a type value paired with the
     * wrong objects fails with ClassCastException only when run is called, not at construction.
     */
    public final Object target;
    /**
     * Second operand, whose role depends on the branch: case 17 expects the executor in target and
     * the task here, while case 21 expects them the other way round.
     */
    public final Object argument;

    /**
     * Stores the three values as given; type comes last in the parameter list even though it is
     * the first field.
     */
    public DispatchRunnable(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Executes the task in target, then calls scheduleNext on the executor in argument inside
     * finally, so the serial queue moves on to its next task even when this one throws.
     */
    private void runAndRelease() {
        Runnable runnable = (Runnable) target;
        SerialExecutor releasable = (SerialExecutor) argument;
        try { runnable.run(); } finally { releasable.scheduleNext(); }
    }

    /**
     * Publishes the audio manager in the static field before opening the condition variable, so
     * any thread blocked on it finds the field already set once it wakes.
     */
    private void initAudio() {
        Context context = (Context) target;
        ConditionVariable holder = (ConditionVariable) argument;
        AudioManagerCompat.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        holder.open();
    }

    /**
     * Used by type 24 to hand the extracted seek map to the media period.
     */
    private void attachSession() { ((ProgressiveMediaPeriod) target).setSeekMap((SeekMap) argument); }

    /**
     * Builds the result intent for a finished barcode scan, optionally saves the scanned frame as
     * a JPEG file, and finishes the capture activity with RESULT_OK.
     */
    private void returnScanResult() {
        Holder resultHandler = (Holder) target;
        BarcodeResult scanResult = (BarcodeResult) argument;
        Result rawResult = scanResult.result;
        CaptureManager activityHandler = (CaptureManager) resultHandler.value;
        Activity activity = activityHandler.activity;
        boolean sendBundle = activityHandler.returnBarcodeImagePath;
        String barcodeImagePath = null;
        // A frame image is written only when the capture manager asks for the image path;
        // otherwise the path stays null and no image extra is added.
        if (sendBundle) {
            SourceData preview = scanResult.sourceData;
            RawImageData source = preview.frame;
            int orientation = preview.rotation;
            Rect rect = new Rect(0, 0, source.width, source.height);
            // The preview frame holds raw YUV data in the preview's image format; compressing it
            // to JPEG at quality 90 produces bytes that BitmapFactory can decode.
            YuvImage image = new YuvImage(source.data, preview.imageFormat, source.width, source.height, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compressToJpeg(rect, 90, stream);
            byte[] jpegBytes = stream.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at half width and half height to cut memory, e.g. a 1280x720 frame becomes a
            // 640x360 bitmap.
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, options);
            // Rotation happens only for a nonzero angle; for example, 90 degrees turns the 640x360
            // bitmap into a 360x640 one before it is saved.
            if (orientation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            }
            // If creating or writing the temporary file throws IOException, the path stays null, a
            // warning is logged and the scan result is still returned without an image.
            try {
                File file = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                barcodeImagePath = file.getAbsolutePath();
            } catch (IOException e) {
                Log.w("m", "Unable to create temporary file and store bitmap! " + e);
            }
        }
        // The text and format extras are always set; the raw-bytes, metadata and image-path extras
        // appear only when the scan produced those values.
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra("SCAN_RESULT", rawResult.getText());
        intent.putExtra("SCAN_RESULT_FORMAT", rawResult.getBarcodeFormat().toString());
        byte[] rawBytes = rawResult.getRawBytes();
        // An empty raw byte array is treated the same as none, so no bytes extra is added for it.
        if (rawBytes != null && rawBytes.length > 0) {
            intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
        }
        // Each metadata entry is optional and checked on its own, so a map missing some keys still
        // yields the extras it does have.
        Map<ResultMetadataType, ?> metadata = rawResult.getResultMetadata();
        if (metadata != null) {
            if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION",
                        metadata.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
            }
            Number orientation = (Number) metadata.get(ResultMetadataType.ORIENTATION);
            if (orientation != null) {
                intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
            }
            String ecLevel = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
            if (ecLevel != null) {
                intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel);
            }
            Iterable<byte[]> byteSegments = (Iterable<byte[]>) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
            if (byteSegments != null) {
                // Byte segments get numbered keys starting at 0 in iteration order, e.g. two
                // segments give SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                int i = 0;
                for (byte[] byteSegment : byteSegments) {
                    intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, byteSegment);
                    i++;
                }
            }
        }
        if (barcodeImagePath != null) {
            intent.putExtra("SCAN_RESULT_IMAGE_PATH", barcodeImagePath);
        }
        // The result is set before closeAndFinish so that it is already in place when the activity
        // finishes.
        activity.setResult(Activity.RESULT_OK, intent);
        activityHandler.closeAndFinish();
    }

    /**
     * Applies the transform to the container's current value and writes it back right away, then
     * posts a task carrying the new value to the container's handler.
     */
    private void applyAndPost() {
        StateContainer event = (StateContainer) target;
        // The assignment happens before the thread check, so the stored value changes even when
        // the post below is skipped.
        Object newValue = event.value = ((StateTransform) argument).apply(event.value);
        ValueUpdateTask update = new ValueUpdateTask(event, newValue, 1);
        SystemHandlerWrapper wrapper = (SystemHandlerWrapper) event.handler;
        // Skip posting once the handler's thread has ended.
        if (!wrapper.handler.getLooper().getThread().isAlive()) {
            return;
        }
        wrapper.post(update);
    }

    /**
     * Registers a new receiver wrapping this observer for connectivity-change broadcasts, using
     * the context passed as argument.
     */
    private void registerNetworkReceiver() {
        NetworkTypeObserver listener = (NetworkTypeObserver) target;
        Context context = (Context) argument;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(new NetworkTypeObserver.Receiver(listener, 2), filter);
    }

    /**
     * Runs on each connectivity broadcast and re-reads the current network type from the
     * connectivity manager rather than from the broadcast itself.
     */
    private void handleNetworkChange() {
        NetworkTypeObserver.Receiver receiver = (NetworkTypeObserver.Receiver) target;
        Context context = (Context) argument;
        NetworkTypeObserver network = (NetworkTypeObserver) receiver.observer;
        int networkType = NetworkTypeObserver.getNetworkTypeFromConnectivityManager(context);
        // From API 31, network type 5 goes to NetworkTypeObserver.Api31 instead of being reported
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
            NetworkTypeObserver.Api31.disambiguate4gAnd5gNsa(context, network);
        } else {
            network.updateNetworkType(networkType);
        }
    }

    @Override
    public final void run() {
        // Each case casts target and argument on its own and returns; no case falls through to the
        // next.
        switch (type) {
            case 0: {
                // Shows the argument string as a toast; target is not used in this case.
                String exception = (String) argument;
                WrapperHolder.showToast(exception);
                return;
            }
            case 1: {
                ArrayList arrayList = (ArrayList) target;
                Operation operation = (Operation) argument;
                // Views are updated only for an operation still in the list. An operation already
                // removed is skipped, and remove drops only the first occurrence.
                if (arrayList.contains(operation)) {
                    arrayList.remove(operation);
                    View view = operation.mFragment.mView;
                    int modes = operation.mFinalState;
                    Operation.State.applyState(view, modes);
                }
                return;
            }
            case 2: {
                WrapperHolder holder = (WrapperHolder) target;
                // Passes the new video size on through the holder's secondary object.
                VideoSize size = (VideoSize) argument;
                ((androidx.media3.exoplayer.video.e_2) holder.secondary).g.a(size);
                return;
            }
            case 3:
                ((s0_2) target).a((VideoSize) argument);
                return;
            case 4: {
                // Stores the new size in the player before sending event 25, so listeners that
                // read the player's video size during the event see the updated value.
                EventDispatcher listener = (EventDispatcher) target;
                VideoSize videoSize = (VideoSize) argument;
                VideoRendererEventListener callback = listener.listener;
                String tag = Util.TAG;
                ExoPlayerImpl player = ((ComponentListener) callback).player;
                player.videoSize = videoSize;
                player.listeners.sendEvent(25, new VideoSizeEvent(videoSize));
                return;
            }
            case 5: {
                EventDispatcher listener = (EventDispatcher) target;
                DecoderCounters decoderListener = (DecoderCounters) argument;
                synchronized (decoderListener) {}
                VideoRendererEventListener callback = listener.listener;
                String tag = Util.TAG;
                DefaultAnalyticsCollector analytics = ((ComponentListener) callback).player.analyticsCollector;
                // The event time is built for the media period currently being read, and the
                // decoder counters are sent under event id 1020 with that time.
                EventTime session = analytics.generateEventTime((MediaPeriodId) analytics.mediaPeriodQueueTracker.readingMediaPeriod);
                analytics.sendEvent(session, 1020, new DecoderEvent(session, decoderListener, 1));
                return;
            }
            case 6: {
                PreacquiredSessionReference session = (PreacquiredSessionReference) target;
                Format chunk = (Format) argument;
                DefaultDrmSessionManager fetcher = session.manager;
                // Acquires a session only while the manager's prepare count is nonzero and this
                // reference has not been released; otherwise the format is dropped and nothing is
                // queued.
                if (fetcher.prepareCount != 0 && !session.released) {
                    Looper looper = fetcher.playbackLooper;
                    // Throws NullPointerException when no playback looper has been set, before any
                    // session is acquired.
                    looper.getClass();
                    session.drmSession = fetcher.acquireSession(looper, session.eventDispatcher, chunk, false);
                    // The reference joins the pre-acquired list only after acquisition succeeds,
                    // so later cleanup finds a session on it.
                    fetcher.preacquiredSessions.add(session);
                }
                return;
            }
            case 7: {
                SearchFragment rnTab = (SearchFragment) target;
                String query = (String) argument;
                KeywordAdapter adapter = rnTab.keywordAdapter;
                // Keeps the history most-recent-first: an existing copy of the query is removed
                // and the query is reinserted at index 0, so repeating a search moves it to the
                // front without a duplicate.
                List histories = adapter.items;
                histories.remove(query);
                histories.add(0, query);
                // Inserting can grow the list to 11 items, and removing index 10 drops the oldest.
                // For example, 10 stored items plus a new query give 11, and the last one goes.
                // Only one item is removed per call.
                if (histories.size() > 10) {
                    histories.remove(10);
                }
                adapter.notifyDataSetChanged();
                // The adapter's callback receives the count after trimming, so it matches what the
                // list now shows.
                Object callback = adapter.callback;
                ((SearchFragment) callback).onKeywordCountChanged(histories.size());
                App app = App.instance;
                // The whole history list is serialized to JSON and stored under the setting key
                // "keyword" after every search.
                QueryListener.putSetting(app.gson.toJson(histories), "keyword");
                return;
            }
            case 8: {
                HlsSampleStreamWrapper listener = (HlsSampleStreamWrapper) target;
                HlsMediaChunk track = (HlsMediaChunk) argument;
                // Reloads the media playlist that the chunk came from. The tracker must already
                // hold a bundle for that playlist URL, or get returns null and the call throws.
                Holder sessionManager = listener.callback;
                Uri uri = track.playlistUrl;
                HlsChunkSource adaptationSet = (HlsChunkSource) sessionManager.value;
                adaptationSet.playlistTracker.playlistBundles.get(uri).loadPlaylist(true);
                return;
            }
            case 9:
                ((FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 10: {
                MediaPlaylistBundle player = (MediaPlaylistBundle) target;
                Uri uri = (Uri) argument;
                // Clears the pending flag before loading, so the bundle no longer counts as
                // waiting for a deferred load while the immediate load runs.
                player.loadPending = false;
                player.loadPlaylistImmediately(uri);
                return;
            }
            case 11:
                PlayerView.a((PlayerView) target, (Bitmap) argument);
                return;
            case 12: {
                Reference updater = (Reference) target;
                DialogOwner callback = (DialogOwner) argument;
                try {
                    // Fetches release information as JSON and reads its name, desc and code
                    // fields; a missing field yields an empty string or 0.
                    JSONObject json = new JSONObject(Http.fetchString("https://updates.example/release/raw/branch/master/mobile.json"));
                    String updateUrl = json.optString("name");
                    String description = json.optString("desc");
                    int versionCode = json.optInt("code");
                    // A prompt is posted only when the remote code is above 103; an equal or lower
                    // code, including 0 for a missing field, does nothing.
                    if (versionCode > 103) {
                        App.post(new UpdatePrompt(updater, callback, updateUrl, description, 0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 13: {
                DownloadListener state = (DownloadListener) target;
                Exception exception = (Exception) argument;
                // The toast shows the exception's message, which may be null, before the download
                // dialog is dismissed.
                Reference client = (Reference) state.owner;
                String message = exception.getMessage();
                // Throws NullPointerException when the listener has no owner, before any toast is
                // shown.
                client.getClass();
                WrapperHolder.showToast(message);
                try {
                    // Any failure while reading or dismissing the dialog is swallowed, so the
                    // toast stays the only visible effect.
                    BaseDialog downloadDialog = (MessageDialog) client.value;
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                } catch (Exception e) {}
                return;
            }
            case 14:
                ((KeywordPanel) target).setKeyword((String) argument);
                return;
            case 15: {
                Reference listener = (Reference) target;
                Device device = (Device) argument;
                // The reference may have been cleared; device.save() runs only when a handler is
                // still present, otherwise the device is dropped.
                DeviceCallback dialog = (DeviceCallback) listener.value;
                if (dialog != null) {
                    ((DeviceHandler) dialog).onDevice(device.save());
                }
                return;
            }
            case 16:
                ((InputMethodManager) target).showSoftInput((View) argument, 1);
                return;
            case 17: {
                // Same work as runAndRelease, but with the executor in target and the task in
                // argument; scheduleNext runs in finally so the queue advances even if the task
                // throws.
                SerialExecutor releasable = (SerialExecutor) target;
                Runnable runnable = (Runnable) argument;
                // Fails with NullPointerException on a null executor before the task runs.
                releasable.getClass();
                try { runnable.run(); } finally { releasable.scheduleNext(); }
                return;
            }
            case 18:
                ((RestoreCallback) target).showMessage((String) argument);
                return;
            case 19: {
                // Handles one received RTSP message, given as its list of lines. A status line
                // first means a response to one of the client's requests; anything else is treated
                // as a request from the server.
                MessageListener rnScreen = (MessageListener) target;
                ImmutableList message = (ImmutableList) argument;
                RtspClient rtspClient = (RtspClient) rnScreen.client;
                rtspClient.getClass();
                MessageSender listener = rtspClient.messageSender;
                SparseArray pendingRequests = rtspClient.pendingRequests;
                // The pattern is matched a second time below to read the groups; a message whose
                // first line matches neither pattern fails the request-line check in the else
                // branch.
                if (RtspMessageUtil.STATUS_LINE_PATTERN.matcher((CharSequence) message.get(0)).matches()) {
                    Matcher statusLineMatcher = RtspMessageUtil.STATUS_LINE_PATTERN.matcher((CharSequence) message.get(0));
                    Assertions.checkArgument(statusLineMatcher.matches());
                    String statusCodeString = statusLineMatcher.group(1);
                    statusCodeString.getClass();
                    int statusCode = Integer.parseInt(statusCodeString);
                    int headerEndIndex = message.indexOf("");
                    Assertions.checkArgument(headerEndIndex > 0);
                    List headerLines = message.subList(1, headerEndIndex);
                    MultiTypeWrapper headerBuilder = new MultiTypeWrapper(21);
                    headerBuilder.addHeaders(headerLines);
                    RtspHeaders response = new RtspHeaders(headerBuilder);
                    // Body lines are joined back together with CRLF, so a multi-line body such as
                    // SDP keeps its line structure for parsing.
                    String bodyString = Joiner.on(RtspMessageUtil.CRLF)
                            .join(message.subList(headerEndIndex + 1, message.size()));
                    String responseCSeqString = response.get("CSeq");
                    responseCSeqString.getClass();
                    // A missing CSeq throws NullPointerException and a non-numeric one throws
                    // NumberFormatException; both sit outside the try below, so they are not
                    // turned into playback errors.
                    int responseCSeq = Integer.parseInt(responseCSeqString);
                    SessionInfoListener errorRetryPolicy = rtspClient.sessionListener;
                    // Responses are paired with sent requests by CSeq. A response with no pending
                    // request is ignored, and removing the match means a repeated CSeq is handled
                    // only once.
                    RtspRequest request = (RtspRequest) pendingRequests.get(responseCSeq);
                    if (request != null) {
                        pendingRequests.remove(responseCSeq);
                        int method = request.method;
                        Exception error;
                        // Only ParserException and IllegalArgumentException are caught and wrapped
                        // below; IllegalStateException from the state checks or from an unknown
                        // method propagates out of run.
                        try {
                            switch (statusCode) {
                                case 200:
                                    switch (method) {
                                        // On success these methods need no follow-up.
                                        case 1:
                                        case 3:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 11:
                                        case 12:
                                            break;
                                        case 2:
                                            // The body is parsed as a session description and
                                            // passed on together with the response headers.
                                            rnScreen.onDescribeResponse(new MessageListener(response, SessionDescriptionParser.parse(bodyString), 7));
                                            break;
                                        case 4: {
                                            // The Public header lists the methods the server
                                            // accepts.
                                            ImmutableList describeInfo = ImmutableList.copyOf(RtspMessageUtil.parsePublicHeader(response.get("Public")));
                                            // When a keep-alive monitor already runs, the
                                            // OPTIONS-style reply ends here without starting a new
                                            // describe request.
                                            if (rtspClient.keepAlive != null) {
                                                break;
                                            }
                                            // An empty Public list is treated as no restriction;
                                            // only a non-empty list that lacks method 2 fails the
                                            // session.
                                            if (!describeInfo.isEmpty() && !describeInfo.contains(2)) {
                                                errorRetryPolicy.onSessionFailed("DESCRIBE not supported.", null);
                                                break;
                                            }
                                            // The follow-up request is method 2 on the current URI
                                            // and session id, asking for an application/sdp body.
                                            Uri uri = rtspClient.uri;
                                            String sessionId = rtspClient.sessionId;
                                            listener.getClass();
                                            listener.sendRequest(listener.buildRequest(2, sessionId,
                                                    ImmutableMap.of("Accept", "application/sdp"), uri));
                                            break;
                                        }
                                        case 5:
                                            rnScreen.onPauseResponse();
                                            break;
                                        case 6: {
                                            // An absent Range header falls back to default timing;
                                            // a malformed one throws ParserException, which is
                                            // reported as a playback error below.
                                            String rtpInfo = response.get("Range");
                                            RtspSessionTiming parsedRange = rtpInfo == null ? RtspSessionTiming.DEFAULT : RtspSessionTiming.parseTiming(rtpInfo);
                                            ImmutableList events;
                                            try {
                                                String rtpInfoHeader = response.get("RTP-Info");
                                                if (rtpInfoHeader == null) {
                                                    events = ImmutableList.of();
                                                } else {
                                                    events = RtspTrackTiming.parseTrackTiming(rtspClient.uri, rtpInfoHeader);
                                                }
                                            } catch (ParserException e) {
                                                events = ImmutableList.of();
                                            }
                                            ImmutableList eventList = ImmutableList.copyOf(events);
                                            int state = rtspClient.state;
                                            // This response is valid only in state 1 or 2, and the
                                            // client moves to state 2 either way; any other state
                                            // throws IllegalStateException out of run.
                                            Assertions.checkState(state == 1 || state == 2);
                                            rtspClient.state = 2;
                                            // At most one monitor is created per client here. Its
                                            // delay is half the session timeout, e.g. a 60000 ms
                                            // timeout gives a first run after 30000 ms.
                                            if (rtspClient.keepAlive == null) {
                                                long delay = rtspClient.sessionTimeoutMs / 2L;
                                                KeepAliveMonitor monitor = new KeepAliveMonitor(rtspClient, delay);
                                                rtspClient.keepAlive = monitor;
                                                // The started flag keeps the monitor from being
                                                // posted twice.
                                                if (!monitor.started) {
                                                    monitor.started = true;
                                                    monitor.handler.postDelayed(monitor, delay);
                                                }
                                            }
                                            // Clears any pending seek by setting the unset
                                            // sentinel, Long.MIN_VALUE + 1.
                                            rtspClient.pendingSeekPositionUs = -9223372036854775807L;
                                            // The range start is converted from microseconds to
                                            // milliseconds, e.g. 2500000 us becomes 2500 ms.
                                            rtspClient.playbackListener.onPlaybackStarted(
                                                    Util.usToMs(parsedRange.startTimeUs),
                                                    eventList);
                                            break;
                                        }
                                        case 10: {
                                            String sessionHeaderVal = response.get("Session");
                                            String transportHeader = response.get("Transport");
                                            // Both headers are required; a missing one throws
                                            // ParserException, which the catch below wraps and
                                            // dispatches as an error.
                                            if (sessionHeaderVal == null || transportHeader == null) {
                                                throw ParserException.malformed("Missing mandatory session or transport header", null);
                                            }
                                            RtspSessionHeader sessionInfo = RtspMessageUtil.parseSessionHeader(sessionHeaderVal);
                                            // A client in state -1 may not move on here. Otherwise
                                            // it enters state 1 with the new session id and
                                            // timeout stored before continueSetup runs.
                                            Assertions.checkState(rtspClient.state != -1);
                                            rtspClient.state = 1;
                                            rtspClient.sessionId = (String) sessionInfo.id;
                                            rtspClient.sessionTimeoutMs = sessionInfo.timeoutMs;
                                            rtspClient.continueSetup();
                                            break;
                                        }
                                        default:
                                            // A success response for an unknown method throws
                                            // IllegalStateException, which the catch clauses below
                                            // do not handle.
                                            throw new IllegalStateException();
                                    }
                                    return;
                                case 461: {
                                    // The error text is the method name followed by the status,
                                    // e.g. the method's name plus " 461".
                                    String errorStr = RtspMessageUtil.methodName(method) + " " + statusCode;
                                    String transportHdr = request.headers.get("Transport");
                                    // Throws NullPointerException when the original request
                                    // carried no Transport header.
                                    transportHdr.getClass();
                                    // Method 10 with a Transport value that does not contain "TCP"
                                    // reports RtspUdpUnsupportedTransportException. Every other 461 reports a
                                    // plain RtspPlaybackException.
                                    RtspClient.dispatchError(rtspClient,
                                            method == 10 && !transportHdr.contains("TCP")
                                                    ? new RtspUdpUnsupportedTransportException(errorStr)
                                                    : new RtspPlaybackException(errorStr));
                                    return;
                                }
                                case 401: {
                                    // Authentication is retried at most once: with no user info,
                                    // or after a retry has already happened, a 401 ends in an
                                    // error.
                                    if (rtspClient.userInfo == null || rtspClient.hasRetriedAuth) {
                                        RtspClient.dispatchError(rtspClient,
                                                new RtspPlaybackException(RtspMessageUtil.methodName(method) + " " + statusCode));
                                        return;
                                    }
                                    ImmutableList wwwAuthList = response.headers.get(RtspHeaders.canonicalName("WWW-Authenticate"));
                                    // A 401 without any WWW-Authenticate header cannot be answered
                                    // and is treated as a malformed response.
                                    if (wwwAuthList.isEmpty()) {
                                        throw ParserException.malformed("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                    // The loop stops at the first header whose scheme is 2; if
                                    // none has it, authInfo holds the last parsed header. For
                                    // example, schemes 1, 2, 1 leave the second header in use.
                                    for (int i = 0; i < wwwAuthList.size(); i++) {
                                        rtspClient.authInfo = RtspMessageUtil.parseAuthHeader((String) wwwAuthList.get(i));
                                        if (rtspClient.authInfo.scheme == 2) {
                                            break;
                                        }
                                    }
                                    // The flag is set right after resending, so a 401 answer to
                                    // the retried request takes the error path above.
                                    listener.retryLastRequest();
                                    rtspClient.hasRetriedAuth = true;
                                    return;
                                }
                                case 301:
                                case 302: {
                                    // State -1 is left unchanged; any other state resets to 0
                                    // before the session restarts at the new location.
                                    if (rtspClient.state != -1) {
                                        rtspClient.state = 0;
                                    }
                                    String locationHeader = response.get("Location");
                                    if (locationHeader == null) {
                                        errorRetryPolicy.onSessionFailed("Redirection without new location.", null);
                                        return;
                                    }
                                    rtspClient.uri = Uri.parse(locationHeader);
                                    // Credentials embedded in the new URI replace the stored ones;
                                    // without them the earlier user info is kept and reused.
                                    RtspAuthUserInfo redirectUserInfo = RtspMessageUtil.parseUserInfo(rtspClient.uri);
                                    if (redirectUserInfo != null) {
                                        rtspClient.userInfo = redirectUserInfo;
                                    }
                                    Uri redirectUri = rtspClient.uri;
                                    String redirectSessionId = rtspClient.sessionId;
                                    listener.getClass();
                                    // The redirect restarts the exchange with method 2 on the new
                                    // URI, keeping the current session id.
                                    listener.sendRequest(listener.buildRequest(2, redirectSessionId,
                                            ImmutableMap.of("Accept", "application/sdp"), redirectUri));
                                    return;
                                }
                                default:
                                    // Every other status fails the session with the method name
                                    // and status, e.g. the method name plus " 404".
                                    RtspClient.dispatchError(rtspClient,
                                            new RtspPlaybackException(RtspMessageUtil.methodName(method) + " " + statusCode));
                                    return;
                            }
                        } catch (ParserException e) {
                            error = e;
                        } catch (IllegalArgumentException e) {
                            error = e;
                        }
                        // Parse and argument failures from the branches above end here, wrapped in
                        // RtspPlaybackException and dispatched on the client.
                        RtspClient.dispatchError(rtspClient, new RtspPlaybackException(error));
                    }
                } else {
                    Matcher requestLineMatcher = RtspMessageUtil.REQUEST_LINE_PATTERN.matcher((CharSequence) message.get(0));
                    Assertions.checkArgument(requestLineMatcher.matches());
                    String requestMethod = requestLineMatcher.group(1);
                    requestMethod.getClass();
                    RtspMessageUtil.parseMethod(requestMethod);
                    String uriString = requestLineMatcher.group(2);
                    uriString.getClass();
                    Uri.parse(uriString);
                    int headerStart = message.indexOf("");
                    Assertions.checkArgument(headerStart > 0);
                    List requestHeaderLines = message.subList(1, headerStart);
                    MultiTypeWrapper requestHeaderBuilder = new MultiTypeWrapper(21);
                    requestHeaderBuilder.addHeaders(requestHeaderLines);
                    RtspHeaders requestMessage = new RtspHeaders(requestHeaderBuilder);
                    Joiner.on(RtspMessageUtil.CRLF)
                            .join(message.subList(headerStart + 1, message.size()));
                    // The server's CSeq is echoed back in the reply together with the client's
                    // user agent and session id.
                    String requestCSeqString = requestMessage.get("CSeq");
                    requestCSeqString.getClass();
                    int requestCSeq = Integer.parseInt(requestCSeqString);
                    RtspClient parentClient = (RtspClient) listener.payload;
                    MultiTypeWrapper errorUnsupported = new MultiTypeWrapper(
                            parentClient.userAgent,
                            parentClient.sessionId,
                            requestCSeq);
                    // Requests from the server are answered with 405 Method Not Allowed.
                    MessageSender errorResponse = new MessageSender(405, new RtspHeaders(errorUnsupported), "");
                    RtspHeaders responseHeaders = (RtspHeaders) errorResponse.headers;
                    int responseStatus = errorResponse.number;
                    // Every reply must carry a CSeq header, or checkArgument throws.
                    Assertions.checkArgument(responseHeaders.get("CSeq") != null);
                    ImmutableList.Builder lines = ImmutableList.builderWithExpectedSize(4);
                    String reasonPhrase;
                    // Maps the status to its reason phrase; codes outside this table throw
                    // IllegalArgumentException, and the 405 used here always maps to "Method Not
                    // Allowed".
                    switch (responseStatus) {
                        case 200:
                            reasonPhrase = "OK";
                            break;
                        case 301:
                            reasonPhrase = "Move Permanently";
                            break;
                        case 302:
                            reasonPhrase = "Move Temporarily";
                            break;
                        case 400:
                            reasonPhrase = "Bad Request";
                            break;
                        case 401:
                            reasonPhrase = "Unauthorized";
                            break;
                        case 404:
                            reasonPhrase = "Not Found";
                            break;
                        case 405:
                            reasonPhrase = "Method Not Allowed";
                            break;
                        case 454:
                            reasonPhrase = "Session Not Found";
                            break;
                        case 455:
                            reasonPhrase = "Method Not Valid In This State";
                            break;
                        case 456:
                            reasonPhrase = "Header Field Not Valid";
                            break;
                        case 457:
                            reasonPhrase = "Invalid Range";
                            break;
                        case 461:
                            reasonPhrase = "Unsupported Transport";
                            break;
                        case 500:
                            reasonPhrase = "Internal Server Error";
                            break;
                        case 505:
                            reasonPhrase = "RTSP Version Not Supported";
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                    String tag = Util.TAG;
                    Locale locale = Locale.US;
                    // The reply is written as a status line, one "Name: value" line per header
                    // value, a blank line and then the body, the same layout the response branch
                    // parses.
                    lines.add("RTSP/1.0 " + responseStatus + " " + reasonPhrase);
                    ImmutableListMultimap headerMap = responseHeaders.headers;
                    Iterator iterator = headerMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        String headerName = (String) iterator.next();
                        ImmutableList values = headerMap.get(headerName);
                        for (int i = 0; i < values.size(); i++) {
                            Object[] formatArgs = {headerName, values.get(i)};
                            // Locale.US keeps the formatting independent of the device locale.
                            lines.add(String.format(Locale.US, "%s: %s", formatArgs));
                        }
                    }
                    lines.add("");
                    lines.add((String) errorResponse.payload);
                    ImmutableList responseLines = lines.build();
                    parentClient.messageChannel.send(responseLines);
                    // Moves the client's own CSeq counter past the server's, so later requests
                    // never reuse a number the server sent. For example, a counter of 5 and a
                    // server CSeq of 7 give 8, while a counter of 9 stays 9.
                    int nextIntendedCSeq = listener.number;
                    int currentCSeq = Math.max(nextIntendedCSeq, requestCSeq + 1);
                    listener.number = currentCSeq;
                }
                return;
            }
            case 20: {
                File dir = (File) target;
                RestoreCallback callback = (RestoreCallback) argument;
                // The archive is extracted into a fixed "restore" folder under the cache
                // directory, so a later restore writes into the same place.
                File restoreDir = new File(FileUtil.getCacheDir(), "restore");
                ZipExtractor.extract(dir, restoreDir);
                Backup backup = Backup.objectFrom(FileUtil.readBackup(restoreDir));
                // A backup with empty config is reported with callback code 5 and its extracted
                // files are left in place; otherwise it is restored, the folder is deleted and
                // code 0 is posted.
                if (backup.getConfig().isEmpty()) {
                    Objects.requireNonNull(callback);
                    App.post(new CallbackAction(5, callback));
                } else {
                    backup.restore();
                    FileUtil.delete(restoreDir);
                    // Throws before posting when no callback was supplied, after the restore has
                    // already run.
                    Objects.requireNonNull(callback);
                    App.post(new CallbackAction(0, callback));
                }
                return;
            }
            case 21:
                runAndRelease();
                return;
            case 22:
                initAudio();
                return;
            case 23:
                ((Consumer) target).accept(argument);
                return;
            case 24:
                attachSession();
                return;
            case 25:
                returnScanResult();
                return;
            case 26:
                applyAndPost();
                return;
            case 27:
                registerNetworkReceiver();
                return;
            case 28:
                handleNetworkChange();
                return;
            default: {
                // Every type value not matched above ends here and reloads the danmaku overlay
                // from the Danmaku in argument.
                DanmakuBinding danmakuSetup = (DanmakuBinding) target;
                Danmaku danmaku = (Danmaku) argument;
                // The current view is released first, even when the new danmaku is empty, so an
                // empty danmaku just clears the overlay.
                DanmakuView danmakuView = (DanmakuView) danmakuSetup.view;
                if (danmakuView != null) {
                    danmakuView.release();
                }
                if (!danmaku.isEmpty()) {
                    DanmakuView danmakuView2 = (DanmakuView) danmakuSetup.view;
                    if (danmakuView2 != null) {
                        BaseDanmakuParser loader = new BaseDanmakuParser();
                        String realUrl = danmaku.getRealUrl();
                        MultiTypeWrapper downloadStream = null;
                        try {
                            // Any Throwable while opening the stream leaves the data source null,
                            // and preparation continues anyway.
                            InputStream is = Http.newCall(realUrl, "danmaku").execute().body().byteStream();
                            downloadStream = new MultiTypeWrapper(25, false);
                            downloadStream.target = is;
                        } catch (Throwable ignored) {
                        }
                        loader.dataSource = downloadStream;
                        DanmakuContext listener = (DanmakuContext) danmakuSetup.config;
                        // The handler is set up in a fixed order: prepare the view, then set
                        // config, parser, timer and callback, clear the flags and build the draw
                        // task, and only then send message 5.
                        danmakuView2.prepare();
                        danmakuView2.handler.config = listener;
                        DrawHandler engine = danmakuView2.handler;
                        engine.parser = loader;
                        DanmakuTimer source = loader.timer;
                        // The parser's timer replaces the handler's only when the parser has one;
                        // otherwise the handler keeps its current timer.
                        if (source != null) {
                            engine.timer = source;
                        }
                        danmakuView2.handler.callback = danmakuView2.mCallback;
                        danmakuView2.handler.quitFlag = false;
                        // Throws NullPointerException when no config was supplied, before the draw
                        // task is built.
                        danmakuView2.handler.config.getClass();
                        danmakuView2.handler.drawTask = new DrawTask(danmakuView2.handler);
                        danmakuView2.handler.prepared = false;
                        danmakuView2.handler.sendEmptyMessage(5);
                    }
                }
                return;
            }
        }
    }

    /**
     * Creates a runnable fixed to type 1, which removes the operation from the list and applies
     * its final state to the fragment's view.
     */
    public DispatchRunnable(ArrayList target, Operation argument, DefaultSpecialEffectsController controller) {
        this.type = 1;
        this.target = target;
        this.argument = argument;
    }
}
