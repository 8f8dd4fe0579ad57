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
import com.journeyapps.barcodescanner.BarcodeView;
import com.yoyo.android.tv.R;

import j4.k0_2;

import java.io.ByteArrayInputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import widget.HideableFrame;

import kotlin.jvm.functions.Function0;

import x1.a0_2;
import x1.f1_2;

// Runs one of several small actions on the target, chosen by kind.
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; each kind expects a specific target type, and a mismatch fails
     * with ClassCastException only when run executes.
     */
    public final int kind;
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 15 simply invokes the function.
     */
    public DispatchTask(Function0 f) {
        this.kind = 15;
        this.target = f;
    }

    /**
     * playerInternal is not stored; kind 22 needs only the message owner.
     */
    public DispatchTask(x1.k0_2 playerInternal, f1_2 owner) {
        this.kind = 22;
        this.target = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                SettingsPage task = (SettingsPage) target;
                long bytes = FileHelper.getSize(FileUtil.getCacheDir());
                // The unit index is the base-1024 log of the size, e.g. 1,572,864 bytes gives
                // index 2 and "1.5 MB". Zero or a negative size shows the "none" string instead.
                String text = bytes <= 0 ? ResUtil.getString(R.string.none) : new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024, (int) (Math.log10(bytes) / Math.log10(1024)))) + " " + new String[]{"bytes", "KB", "MB", "GB", "TB"}[(int) (Math.log10(bytes) / Math.log10(1024))];
                // The size is computed on the current thread; the text goes back through App.post
                // as kind 14.
                App.post(new DispatchRunnable(task, text, 14));
                break;
            case 1:
                StateHolder binding = (StateHolder) target;
                String url = "http://" + NetUtil.getIp() + ":" + Proxy.getPort();
                String baseUrl = url.substring(0, url.lastIndexOf(".") + 1);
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
                // Each map's values get ConsumerTask(12) before that map is cleared; caches.m and
                // caches.n are cleared without that pass.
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
                thread.quit();
                break;
            case 5:
                streams.Streams.drainAndClose((ByteArrayInputStream) target);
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
                ui.ScannerViews.show(barcodeView);
                break;
            case 9: {
                o1.w_2 registration = (o1.w_2) target;
                // If get() returns null, nothing is done.
                r2.f_2 owner = (r2.f_2) registration.a.get();
                if (owner != null) {
                    int networkType = registration.c.b();
                    r2.g_2 meter = owner.a;
                    synchronized (meter) {
                        int previous = meter.n;
                        // Acts only if the stored type is 0 or e is set, and either the type
                        // changed or no country is cached yet.
                        if ((previous == 0 || meter.e) && (previous != networkType || meter.o == null)) {
                            meter.n = networkType;
                            // Types 0, 1 and 8 only record the new type and skip the reset below.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (meter.o == null) {
                                    Context context = meter.a;
                                    String country;
                                    TelephonyManager telephony;
                                    String networkCountryIso;
                                    // The country comes from the telephony network ISO code when
                                    // present, otherwise from the default locale.
                                    if (context != null
                                            && (telephony = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephony.getNetworkCountryIso())) {
                                        country = of.a_2.M(networkCountryIso);
                                    } else {
                                        country = of.a_2.M(Locale.getDefault().getCountry());
                                    }
                                    meter.o = country;
                                }
                                meter.l = meter.a(networkType);
                                long now = SystemClock.elapsedRealtime();
                                // Elapsed is 0 unless g is positive; otherwise it is the
                                // milliseconds since h, cast to int.
                                int elapsed = meter.g > 0 ? (int) (now - meter.h) : 0;
                                meter.b(meter.i, meter.l, elapsed);
                                meter.h = now;
                                // The totals and the sliding window are reset, so nothing gathered
                                // under the previous type carries over.
                                meter.i = 0L;
                                meter.k = 0L;
                                meter.j = 0L;
                                r2.r_2 sliding = meter.f;
                                sliding.a.clear();
                                sliding.c = -1;
                                sliding.d_2 = 0;
                                sliding.e = 0;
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
                    future.owner.result.deliver(future.call());
                } catch (Throwable error) {
                    // A failure completes the result exceptionally, so waiters see it.
                    future.owner.result.completeExceptionally(error);
                }
                break;
            case 12:
                DialogTask fetch = (DialogTask) target;
                DoneListener listener = (DoneListener) fetch.callback;
                // listener may be null; finish runs either way.
                if (listener != null) listener.onDone();
                fetch.finish();
                break;
            case 13:
                LiveItem item = (LiveItem) target;
                String epg = item.epg;
                Bus.get().post(new RefreshEvent(epg, 5));
                break;
            case 14:
                ((ActionBatch) target).actions.forEach(new ConsumerTask(16));
                break;
            case 15:
                Function0 function = (Function0) target;
                function.invoke();
                break;
            case 16: {
                t2.l_2 sphereView = (t2.l_2) target;
                Surface surface = sphereView.s;
                // Listeners get null only while a surface exists; both objects are then released
                // and the fields nulled, so a second run releases nothing.
                if (surface != null) {
                    for (a0_2 surfaceListener : (CopyOnWriteArrayList<a0_2>) sphereView.i) {
                        surfaceListener.i.Z(null);
                    }
                }
                SurfaceTexture texture = sphereView.r;
                if (texture != null) {
                    texture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                sphereView.r = null;
                sphereView.s = null;
                break;
            }
            case 17: {
                v9.f_2 settler = (v9.f_2) target;
                // c is cleared first. If the drag helper's f() is true, a(b) runs again; otherwise
                // x(b) runs only when h is 2.
                settler.c = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settler.e;
                y0.d dragHelper = behavior.i;
                if (dragHelper != null && dragHelper.f()) {
                    settler.a(settler.b);
                } else if (behavior.h == 2) {
                    behavior.x(settler.b);
                }
                break;
            }
            case 18:
                w1.t_2 t = (w1.t_2) target;
                t.i.f(new w1.r_2(t, 6), true);
                break;
            case 19: {
                Slider slider = (Slider) target;
                // An index of -1 leaves no thumb active; invalidate redraws the slider.
                slider.setActiveThumbIndex(-1);
                slider.invalidate();
                break;
            }
            case 20: {
                x1.b_2 receiver = (x1.b_2) target;
                if (receiver.c.i_2) {
                    receiver.a.i.c0(3, false);
                }
                break;
            }
            case 21: {
                x1.d0_2 player = (x1.d0_2) target;
                j4.b_2 holder = player.G;
                Context context = player.f;
                // A new audio session id is generated and stored on the holder before the event is
                // built.
                Integer sessionId = (Integer) (holder.f_3 = m1.c_2.d(context).generateAudioSessionId());
                o1.d event = new o1.d(holder, sessionId, 0);
                o1.d0_2 handler = (o1.d0_2) holder.c;
                // The event is dropped if the handler's looper thread is no longer alive.
                if (handler.a.getLooper().getThread().isAlive()) {
                    handler.c(event);
                }
                break;
            }
            case 22:
                f1_2 message = (f1_2) target;
                try {
                    // Acquires and releases the message's lock before delivery.
                    synchronized (message) {
                    }
                    // message.a(true) runs even if handleMessage throws.
                    try {
                        message.a.handleMessage(message.c, message.d);
                    } finally {
                        message.a(true);
                    }
                } catch (x1.n_2 e2) {
                    o1.c_2.x("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2);
                    throw new RuntimeException(e2);
                }
                break;
            case 23: {
                y1.e_2 collector = (y1.e_2) target;
                collector.T(collector.O(), 1028, new y1.c_2(16));
                collector.q.d();
                break;
            }
            case 24: {
                HistoryActivity activity = (HistoryActivity) target;
                // Only when the adapter reports zero items is deleting cleared and e called with
                // that count.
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
                z0.d handler = (z0.d) ((z0.d) target).c.m;
                // Both timestamps are read once per frame. Entries whose start time is not yet
                // past are skipped this frame; once it has passed, the start time is removed.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = handler.b;
                long currentTime = SystemClock.uptimeMillis();
                for (int index = 0; index < animations.size(); index++) {
                    z0.f_2 animation = (z0.f_2) animations.get(index);
                    if (animation != null) {
                        p.i delays = handler.a;
                        Long startTime = (Long) delays.get(animation);
                        if (startTime != null) {
                            if (startTime >= currentTime) {
                                continue;
                            }
                            delays.remove(animation);
                        }
                        long lastFrame = animation.g;
                        // A zero g marks the first frame: only the timestamp is stored and the
                        // current value reported.
                        if (lastFrame == 0L) {
                            animation.g = frameTime;
                            animation.c(animation.b);
                        } else {
                            animation.g = frameTime;
                            float scale = z0.f_2.b().g;
                            // Elapsed milliseconds divided by the scale; e.g. 16 ms at scale 0.5
                            // gives 32. A scale of 0 makes delta 2147483647.
                            long delta = scale == 0.0F ? 2147483647L : (long) ((frameTime - lastFrame) / scale);
                            boolean finished;
                            // With m set, the value jumps to k.i (after applying any pending l)
                            // and finishes at once.
                            if (animation.m) {
                                float pending = animation.l;
                                if (pending != Float.MAX_VALUE) {
                                    animation.k.i = pending;
                                    animation.l = Float.MAX_VALUE;
                                }
                                animation.b = (float) animation.k.i;
                                animation.a = 0.0F;
                                animation.m = false;
                                finished = true;
                            } else {
                                // With a pending l, the step is split in two halves: the first
                                // toward the old k.i, the second after k.i becomes l. Integer
                                // halving loses a remainder, e.g. 33 gives two steps of 16.
                                if (animation.l != Float.MAX_VALUE) {
                                    z0.g_2 spring = animation.k;
                                    double value = animation.b;
                                    float velocity = animation.a;
                                    long halfDelta = delta / 2L;
                                    b9.g_2 state = spring.c(value, velocity, halfDelta);
                                    z0.g_2 nextSpring = animation.k;
                                    nextSpring.i = animation.l;
                                    animation.l = Float.MAX_VALUE;
                                    b9.g_2 nextState = nextSpring.c(state.a, state.b, halfDelta);
                                    animation.b = nextState.a;
                                    animation.a = nextState.b;
                                } else {
                                    b9.g_2 state = animation.k.c(animation.b, animation.a, delta);
                                    animation.b = state.a;
                                    animation.a = state.b;
                                }
                                // Clamped to the finite float range.
                                float position = animation.b = Math.min(animation.b = Math.max(animation.b, -3.4028235E38F), Float.MAX_VALUE);
                                float speed = animation.a;
                                z0.g_2 force = animation.k;
                                // Finishes only when the speed is below e and the distance to k.i
                                // is below d; the value then snaps to k.i with zero speed.
                                if (!(Math.abs(speed) < force.e) || !(Math.abs(position - (float) force.i) < force.d)) {
                                    finished = false;
                                } else {
                                    animation.b = (float) animation.k.i;
                                    animation.a = 0.0F;
                                    finished = true;
                                }
                            }
                            animation.c(animation.b = Math.max(animation.b = Math.min(animation.b, Float.MAX_VALUE), -3.4028235E38F));
                            if (finished) {
                                ArrayList listeners = animation.i;
                                // A finished animation leaves the start-time map and its slot is
                                // nulled rather than removed, so indices in the running loop do
                                // not shift; f marks the list for compaction.
                                animation.f = false;
                                z0.d instance = z0.f_2.b();
                                instance.a.remove(animation);
                                ArrayList callbacks = instance.b;
                                int slot = callbacks.indexOf(animation);
                                if (slot >= 0) {
                                    callbacks.set(slot, null);
                                    instance.f = true;
                                }
                                animation.g = 0L;
                                animation.c = false;
                                for (int i = 0; i < listeners.size(); i++) {
                                    if (listeners.get(i) != null) {
                                        ((z0.b_2) listeners.get(i)).a(animation, false, animation.b, animation.a);
                                    }
                                }
                                // Walks backwards so removing nulls does not skip entries.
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
                // list also calls h.a().
                if (handler.f) {
                    for (int i = animations.size() - 1; i >= 0; i--) {
                        if (animations.get(i) == null) {
                            animations.remove(i);
                        }
                    }
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        handler.h.a();
                    }
                    handler.f = false;
                }
                // Another frame callback is posted only while animations remain.
                if (animations.size() > 0) {
                    z0.c_2 provider = handler.e;
                    DispatchTask frameTask = handler.d;
                    ((Choreographer) provider.a).postFrameCallback(new h4.c_2(frameTask, 1));
                }
                break;
            }
            default:
                z1.d0_2 sink = (z1.d0_2) target;
                // Only once l0 reaches 300,000 (5 * 60 * 1000) does u.d() run, and l0 is reset to
                // 0.
                if (sink.l0 >= 5 * 60 * 1000L) {
                    sink.u.d();
                    sink.l0 = 0;
                }
                break;
        }
    }
}
