/*
 * Bundles many unrelated one-shot actions into one Runnable. run() casts target to the type its
 * kind expects and performs that action, so a kind paired with a target of another type fails with
 * ClassCastException. The actions include cache sizing and clearing, building proxy host
 * addresses, a countdown latch step, player message delivery, a bandwidth-meter reset on network
 * change, spherical surface release, side-sheet settling and one spring-animation frame. Several
 * cases pass work on by posting another runnable through App.post, a handler or a Choreographer
 * frame callback. Every kind without its own case, negatives included, treats target as a
 * DefaultAudioSink.
 */
package app.tasks;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.support.v4.media.session.r_2;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.Surface;

import androidx.collection.SimpleArrayMap;
import androidx.customview.widget.ViewDragHelper;
import androidx.dynamicanimation.animation.AnimationHandler;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FrameCallbackScheduler;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.NetworkTypeObserver.ListenerHolder;
import androidx.media3.common.util.SystemHandlerWrapper;
import androidx.media3.exoplayer.AudioBecomingNoisyManager.AudioBecomingNoisyReceiver;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener;
import androidx.media3.exoplayer.ExoPlayerImplInternal;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.NetworkTypeListener;
import androidx.media3.exoplayer.upstream.SlidingPercentile;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;

import app.event.RefreshEvent;
import app.eventbus.Bus;
import app.holder.SlotHolder;
import app.holder.StateHolder;
import app.live.LiveItem;
import app.net.NetUtil;
import app.setting.ConsumerTask;
import app.setting.SettingsPage;
import app.storage.FileUtil;
import app.task.DispatchRunnable;
import app.ui.dialog.DialogTask;
import app.ui.dialog.DoneListener;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.HistoryActivity;
import com.fongmi.android.tv.ui.adapter.HistoryAdapter;
import com.github.catvod.Proxy;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.slider.Slider;
import com.google.common.base.Ascii;
import com.journeyapps.barcodescanner.BarcodeView;
import com.yoyo.android.tv.R;

import j4.k0_2;

import java.io.ByteArrayInputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import kotlin.jvm.functions.Function0;

import streams.Streams;

import ui.ScannerViews;

import widget.HideableFrame;

// Runs one of several small actions on the target, chosen by kind.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). The Function0 and PlayerMessage constructors fix it at 15 and
     * 22. The general constructor accepts any int, and unmatched values fall to the audio-sink
     * branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. It is stored untyped and cast inside each case.
     */
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * With kind 15, run() just invokes the function.
     */
    public DispatchTask(Function0 f) {
        this.kind = 15;
        this.target = f;
    }

    /**
     * Only the message is stored; kind 22 delivers it to its target and marks it processed.
     */
    public DispatchTask(ExoPlayerImplInternal playerInternal, PlayerMessage owner) {
        this.kind = 22;
        this.target = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                SettingsPage task = (SettingsPage) target;
                long bytes = FileHelper.getSize(FileUtil.getCacheDir());
                // The size is scaled by powers of 1024, with the unit index being the integer part
                // of log base 1024 of bytes. For example, 1,536,000 gives index 2, and 1,536,000 /
                // 1,048,576 ≈ 1.46 is formatted as "1.5 MB". Zero or negative sizes use the
                // R.string.none text instead.
                String text = bytes <= 0 ? ResUtil.getString(R.string.none) : new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024, (int) (Math.log10(bytes) / Math.log10(1024)))) + " " + new String[]{"bytes", "KB", "MB", "GB", "TB"}[(int) (Math.log10(bytes) / Math.log10(1024))];
                // The page is not updated directly here. The text and the page are handed to
                // App.post inside a DispatchRunnable of kind 14.
                App.post(new DispatchRunnable(task, text, 14));
                break;
            case 1:
                StateHolder binding = (StateHolder) target;
                String url = "http://" + NetUtil.getIp() + ":" + Proxy.getPort();
                String baseUrl = url.substring(0, url.lastIndexOf(".") + 1);
                // Produces 255 entries, one for each int from 1 to 255, each mapped by a
                // HostMapper built with the prefix. The list keeps the order of the range.
                List<String> urls = IntStream.range(1, 256).mapToObj(new HostMapper(baseUrl)).collect(Collectors.toList());
                binding.setItems(urls);
                break;
            case 2:
                Countdown latch = (Countdown) target;
                // All under the lock: nothing happens once done is set; otherwise count is
                // decremented, finish() runs when it reaches exactly zero, and below zero an
                // IllegalStateException is stored in error.
                synchronized (latch.lock) {
                    if (latch.done) return;
                    if (--latch.count <= 0) {
                        if (latch.count < 0) {
                            IllegalStateException exception = new IllegalStateException();
                            // Java monitors are re-entrant, so taking latch.lock again while it is
                            // already held succeeds without blocking.
                            synchronized (latch.lock) {
                                latch.error = exception;
                            }
                        } else {
                            latch.finish();
                        }
                    }
                }
                break;
            case 3:
                r_2 props = (r_2) target;
                // Three groups of maps are emptied. For the SlotHolder's map o, props.n's map and
                // props.o's cache, every value is first given to a ConsumerTask of kind 12 and
                // only then is the map cleared, so that consumer sees each value before it is
                // dropped. The SlotHolder's maps m and n are cleared without that pass.
                SlotHolder caches = (SlotHolder) props.m;
                ((ConcurrentHashMap) caches.o).values().forEach(new ConsumerTask(12));
                ((ConcurrentHashMap) caches.m).clear();
                ((ConcurrentHashMap) caches.n).clear();
                ((ConcurrentHashMap) caches.o).clear();
                ((ConcurrentHashMap) ((r_2) props.n).m).values().forEach(new ConsumerTask(12));
                ((ConcurrentHashMap) ((r_2) props.n).m).clear();
                ((ConcurrentHashMap) ((StateHolder) props.o).cache).values().forEach(new ConsumerTask(12));
                ((ConcurrentHashMap) ((StateHolder) props.o).cache).clear();
                break;
            case 4:
                HandlerThread thread = (HandlerThread) target;
                // HandlerThread.quit() ends the looper without running the messages still in its
                // queue.
                thread.quit();
                break;
            case 5:
                Streams.drainAndClose((ByteArrayInputStream) target);
                break;
            case 6:
                HideableFrame view = (HideableFrame) target;
                view.hide();
                break;
            case 7:
                PendingItems helper = (PendingItems) target;
                helper.clear();
                break;
            case 8:
                BarcodeView barcodeView = (BarcodeView) ((m.o_2) target).m;
                ScannerViews.show(barcodeView);
                break;
            case 9: {
                ListenerHolder registration = (ListenerHolder) target;
                // listener.get() may return null, and then the whole update is skipped.
                NetworkTypeListener owner = (NetworkTypeListener) registration.listener.get();
                if (owner != null) {
                    // The observer's current type is read before the meter lock is taken. Every
                    // read and write of the meter below happens while that lock is held.
                    int networkType = registration.observer.getNetworkType();
                    DefaultBandwidthMeter meter = owner.meter;
                    synchronized (meter) {
                        int previous = meter.networkType;
                        // Acts only if the stored type is 0 or resetOnNetworkTypeChange is set, and
                        // either the type changed or no country is cached yet.
                        if ((previous == 0 || meter.resetOnNetworkTypeChange) && (previous != networkType || meter.countryCode == null)) {
                            meter.networkType = networkType;
                            // For types 0, 1 and 8, only the stored type changes. Country,
                            // estimate, counters and percentile stay as they were.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (meter.countryCode == null) {
                                    Context context = meter.context;
                                    String country;
                                    TelephonyManager telephony;
                                    String networkCountryIso;
                                    // The country comes from the telephony network ISO code when a
                                    // context, the service and a non-empty code are all present.
                                    // Otherwise the default locale's country is used. Either one
                                    // is upper-cased with Ascii.
                                    if (context != null
                                            && (telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephony.getNetworkCountryIso())) {
                                        country = Ascii.toUpperCase(networkCountryIso);
                                    } else {
                                        country = Ascii.toUpperCase(Locale.getDefault().getCountry());
                                    }
                                    meter.countryCode = country;
                                }
                                // The estimate is reset to the initial value for the new type, and
                                // the sample report below carries this new value.
                                meter.bitrateEstimate = meter.getInitialBitrateEstimateForNetworkType(networkType);
                                long now = SystemClock.elapsedRealtime();
                                // Elapsed is 0 unless streamCount is positive; otherwise it is
                                // the milliseconds since sampleStartTimeMs, cast to int.
                                int elapsed = meter.streamCount > 0 ? (int) (now - meter.sampleStartTimeMs) : 0;
                                // The bytes of the sample in progress are reported before the
                                // counters below are zeroed.
                                meter.maybeNotifyBandwidthSample(meter.sampleBytesTransferred, meter.bitrateEstimate, elapsed);
                                // From here the meter restarts its measurement at now. The sample
                                // and total counters go to zero, and the sliding percentile is
                                // emptied, with its sort order set to -1 and its index and weight
                                // set to 0.
                                meter.sampleStartTimeMs = now;
                                meter.sampleBytesTransferred = 0L;
                                meter.totalBytesTransferred = 0L;
                                meter.totalElapsedTimeMs = 0L;
                                SlidingPercentile sliding = meter.slidingPercentile;
                                sliding.samples.clear();
                                sliding.currentSortOrder = -1;
                                sliding.nextSampleIndex = 0;
                                sliding.totalWeight = 0;
                            }
                        }
                    }
                }
                break;
            }
            case 10:
                MainThreadWork fragment = ((MainThreadRun) target).work;
                // posted is cleared before runWork() runs.
                fragment.posted = false;
                fragment.runWork();
                break;
            case 11:
                AsyncCallWork future = (AsyncCallWork) target;
                try {
                    // The call's return value is passed to deliver. A Throwable thrown by either
                    // call() or deliver() reaches the catch below.
                    future.owner.result.deliver(future.call());
                } catch (Throwable error) {
                    // A failure completes the result exceptionally, so waiters see it.
                    future.owner.result.completeExceptionally(error);
                }
                break;
            case 12:
                DialogTask fetch = (DialogTask) target;
                DoneListener listener = (DoneListener) fetch.callback;
                // A null callback is skipped; finish() runs either way.
                if (listener != null) listener.onDone();
                fetch.finish();
                break;
            case 13:
                LiveItem item = (LiveItem) target;
                String epg = item.epg;
                Bus.get().post(new RefreshEvent(epg, 5));
                break;
            // Each action in the batch is passed to a ConsumerTask of kind 16.
            case 14:
                ((ActionBatch) target).actions.forEach(new ConsumerTask(16));
                break;
            case 15:
                Function0 function = (Function0) target;
                function.invoke();
                break;
            case 16: {
                SphericalGLSurfaceView sphereView = (SphericalGLSurfaceView) target;
                Surface surface = sphereView.surface;
                // While a surface exists, every registered listener's player first drops its video
                // output, and only then are the texture and surface released. Both fields are then
                // set to null, so a later run finds nothing to release or detach.
                if (surface != null) {
                    for (ComponentListener surfaceListener : sphereView.videoSurfaceListeners) {
                        surfaceListener.player.setVideoOutputInternal(null);
                    }
                }
                SurfaceTexture texture = sphereView.surfaceTexture;
                if (texture != null) {
                    texture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                sphereView.surfaceTexture = null;
                sphereView.surface = null;
                break;
            }
            case 17: {
                SideSheetBehavior.StateSettlingTracker settler = (SideSheetBehavior.StateSettlingTracker) target;
                // The posted flag is cleared first. If the drag helper's continueSettling() is true,
                // settling goes on to the target state; otherwise the sheet takes the target state
                // only while its state is 2 (settling).
                settler.isContinueSettlingRunnablePosted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settler.behavior;
                ViewDragHelper dragHelper = behavior.viewDragHelper;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settler.continueSettlingToState(settler.targetState);
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(settler.targetState);
                }
                break;
            }
            case 18:
                w1.t_2 t = (w1.t_2) target;
                t.i.f(new w1.r_2(t, 6), true);
                break;
            case 19: {
                Slider slider = (Slider) target;
                // An index of -1 leaves no thumb active, and invalidate() requests a redraw so the
                // change shows.
                slider.setActiveThumbIndex(-1);
                slider.invalidate();
                break;
            }
            case 20: {
                AudioBecomingNoisyReceiver receiver = (AudioBecomingNoisyReceiver) target;
                // This only acts while the manager still has its receiver registered. The player's
                // play-when-ready is then set to false with reason 3.
                if (receiver.manager.receiverRegistered) {
                    receiver.listener.player.updatePlayWhenReady(3, false);
                }
                break;
            }
            case 21: {
                ExoPlayerImpl player = (ExoPlayerImpl) target;
                j4.b_2 holder = player.G;
                Context context = player.applicationContext;
                // A new audio session id is generated from the context's audio manager and stored
                // on the holder. The follow-up event is posted only if the holder's handler thread
                // is still alive, so nothing is queued on a thread that has ended.
                Integer sessionId = (Integer) (holder.f_3 = AudioManagerCompat.getAudioManager(context).generateAudioSessionId());
                o1.d event = new o1.d(holder, sessionId, 0);
                SystemHandlerWrapper handler = (SystemHandlerWrapper) holder.c;
                if (handler.handler.getLooper().getThread().isAlive()) {
                    handler.post(event);
                }
                break;
            }
            case 22:
                PlayerMessage message = (PlayerMessage) target;
                try {
                    // Acquires and releases the message's lock before delivery.
                    synchronized (message) {
                    }
                    // message.markAsProcessed(true) runs even if handleMessage throws.
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markAsProcessed(true);
                    }
                } catch (ExoPlaybackException e2) {
                    // handleMessage can throw the checked ExoPlaybackException, which run() cannot
                    // declare. It is logged and then rethrown as a RuntimeException.
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2);
                    throw new RuntimeException(e2);
                }
                break;
            case 23: {
                DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) target;
                // A final event with id 1028 is sent before the listener set is released, so
                // listeners still receive it.
                collector.sendEvent(collector.generateReadingMediaPeriodEventTime(), 1028, new y1.c_2(16));
                collector.listeners.release();
                break;
            }
            case 24: {
                HistoryActivity activity = (HistoryActivity) target;
                // Only when the adapter's a() returns 0 is deleting set to false, and e() is then
                // called with that same a() value.
                if (activity.adapter.a() == 0) {
                    HistoryAdapter adapter = activity.adapter;
                    adapter.deleting = false;
                    adapter.e(adapter.a());
                }
                break;
            }
            case 25:
                k0_2 listAdapter = (k0_2) target;
                listAdapter.e(listAdapter.a());
                break;
            case 26: {
                // The handler is reached through the target's callback dispatcher. frameTime
                // stamps the animations' clocks, while currentTime is compared against delayed
                // start times. Both come from uptimeMillis.
                AnimationHandler handler = (AnimationHandler) ((AnimationHandler) target).mCallbackDispatcher.m;
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = handler.mAnimationCallbacks;
                long currentTime = SystemClock.uptimeMillis();
                // The size is read again on every pass, and finished animations leave null slots
                // rather than being removed, so indices stay valid during the loop. Null slots are
                // skipped.
                for (int index = 0; index < animations.size(); index++) {
                    SpringAnimation animation = (SpringAnimation) animations.get(index);
                    if (animation != null) {
                        SimpleArrayMap delays = handler.mDelayedCallbackStartTime;
                        Long startTime = (Long) delays.get(animation);
                        if (startTime != null) {
                            // An animation whose delayed start has not yet passed is skipped for
                            // this frame. Once the start has passed, its entry is removed so the
                            // check is not repeated.
                            if (startTime >= currentTime) {
                                continue;
                            }
                            delays.remove(animation);
                        }
                        long lastFrame = animation.mLastFrameTime;
                        // A zero mLastFrameTime marks the first frame: only the timestamp is stored and the
                        // current value reported.
                        if (lastFrame == 0L) {
                            animation.mLastFrameTime = frameTime;
                            animation.setPropertyValue(animation.mValue);
                        } else {
                            animation.mLastFrameTime = frameTime;
                            float scale = SpringAnimation.getAnimationHandler().mDurationScale;
                            // Elapsed milliseconds divided by the scale; e.g. 16 ms at scale 0.5
                            // gives 32. A scale of 0 makes delta Integer.MAX_VALUE.
                            long delta = scale == 0.0F ? Integer.MAX_VALUE : (long) ((frameTime - lastFrame) / scale);
                            boolean finished;
                            // With mEndRequested set, the value jumps to mSpring.mFinalPosition (after applying any pending mPendingPosition)
                            // and finishes at once.
                            if (animation.mEndRequested) {
                                float pending = animation.mPendingPosition;
                                if (pending != Float.MAX_VALUE) {
                                    animation.mSpring.mFinalPosition = pending;
                                    animation.mPendingPosition = Float.MAX_VALUE;
                                }
                                animation.mValue = (float) animation.mSpring.mFinalPosition;
                                animation.mVelocity = 0.0F;
                                animation.mEndRequested = false;
                                finished = true;
                            } else {
                                // With a pending mPendingPosition, the step is split in two halves: the first
                                // toward the old mFinalPosition, the second after mFinalPosition becomes mPendingPosition. Integer
                                // halving loses a remainder, e.g. 33 gives two steps of 16.
                                if (animation.mPendingPosition != Float.MAX_VALUE) {
                                    SpringForce spring = animation.mSpring;
                                    double value = animation.mValue;
                                    float velocity = animation.mVelocity;
                                    long halfDelta = delta / 2L;
                                    DynamicAnimation.MassState state = spring.updateValues(value, velocity, halfDelta);
                                    SpringForce nextSpring = animation.mSpring;
                                    nextSpring.mFinalPosition = animation.mPendingPosition;
                                    animation.mPendingPosition = Float.MAX_VALUE;
                                    DynamicAnimation.MassState nextState = nextSpring.updateValues(state.mValue, state.mVelocity, halfDelta);
                                    animation.mValue = nextState.mValue;
                                    animation.mVelocity = nextState.mVelocity;
                                } else {
                                    DynamicAnimation.MassState state = animation.mSpring.updateValues(animation.mValue, animation.mVelocity, delta);
                                    animation.mValue = state.mValue;
                                    animation.mVelocity = state.mVelocity;
                                }
                                // The raw step result is clamped to plus or minus Float.MAX_VALUE,
                                // where -3.4028235E38F is its negative, before the threshold test.
                                float position = animation.mValue = Math.min(animation.mValue = Math.max(animation.mValue, -3.4028235E38F), Float.MAX_VALUE);
                                float speed = animation.mVelocity;
                                SpringForce force = animation.mSpring;
                                // Finishes only when the speed is below mVelocityThreshold and the distance to mFinalPosition
                                // is below mValueThreshold; the value then snaps to mFinalPosition with zero speed.
                                if (!(Math.abs(speed) < force.mVelocityThreshold) || !(Math.abs(position - (float) force.mFinalPosition) < force.mValueThreshold)) {
                                    finished = false;
                                } else {
                                    animation.mValue = (float) animation.mSpring.mFinalPosition;
                                    animation.mVelocity = 0.0F;
                                    finished = true;
                                }
                            }
                            // The value is clamped again before setPropertyValue, so the property
                            // only ever receives a finite float.
                            animation.setPropertyValue(animation.mValue = Math.max(animation.mValue = Math.min(animation.mValue, Float.MAX_VALUE), -3.4028235E38F));
                            if (finished) {
                                ArrayList listeners = animation.mEndListeners;
                                // A finished animation leaves the start-time map and its slot is
                                // nulled rather than removed, so indices in the running loop do
                                // not shift; mListDirty marks the list for compaction.
                                animation.mRunning = false;
                                AnimationHandler instance = SpringAnimation.getAnimationHandler();
                                instance.mDelayedCallbackStartTime.remove(animation);
                                ArrayList callbacks = instance.mAnimationCallbacks;
                                int slot = callbacks.indexOf(animation);
                                if (slot >= 0) {
                                    callbacks.set(slot, null);
                                    instance.mListDirty = true;
                                }
                                animation.mLastFrameTime = 0L;
                                animation.mStartValueIsSet = false;
                                // End listeners are called with canceled set to false and with the
                                // final value and velocity. Slots that are null are skipped.
                                for (int i = 0; i < listeners.size(); i++) {
                                    if (listeners.get(i) != null) {
                                        ((DynamicAnimation.OnAnimationEndListener) listeners.get(i)).onAnimationEnd(animation, false, animation.mValue, animation.mVelocity);
                                    }
                                }
                                // Null listener slots are removed back to front, so a removal
                                // never shifts an index still to be visited.
                                for (int i = listeners.size() - 1; i >= 0; i--) {
                                    if (listeners.get(i) == null) {
                                        listeners.remove(i);
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction happens after the loop, back to front. On API 33 and above an emptied
                // list also calls mDurationScaleChangeListener.unregister().
                if (handler.mListDirty) {
                    for (int i = animations.size() - 1; i >= 0; i--) {
                        if (animations.get(i) == null) {
                            animations.remove(i);
                        }
                    }
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        handler.mDurationScaleChangeListener.unregister();
                    }
                    handler.mListDirty = false;
                }
                // While animations remain, the handler's own runnable is scheduled for the next
                // Choreographer frame, which keeps the frame loop going. An empty list requests no
                // further frame.
                if (animations.size() > 0) {
                    FrameCallbackScheduler provider = handler.mScheduler;
                    DispatchTask frameTask = handler.mRunnable;
                    ((Choreographer) provider.mChoreographer).postFrameCallback(new h4.c_2(frameTask, 1));
                }
                break;
            }
            default:
                DefaultAudioSink sink = (DefaultAudioSink) target;
                // Only once l0 reaches 300,000 (5 * 60 * 1000) does audioTrackPositionTracker.d()
                // run, and l0 is reset to 0.
                if (sink.l0 >= 5 * 60 * 1000L) {
                    sink.audioTrackPositionTracker.d();
                    sink.l0 = 0;
                }
                break;
        }
    }
}
