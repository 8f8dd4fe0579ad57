// Stand-in for the media player's NetworkTypeObserver: the network type now, kept up to date by a
// connectivity receiver, with listener registrations, each told by DispatchTask kind 9 now and
// after every change.
package androidx.media3.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import app.task.DispatchRunnable;
import app.tasks.DispatchTask;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkTypeObserver {
    public final List<Consumer> listeners = new CopyOnWriteArrayList<>();
    /** 0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 cellular, 7 ethernet, 8 other, 9 5G SA, 10 5G NSA. */
    public int networkType;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NetworkTypeObserver(Context context) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, context, 27));
    }

    public void register(Object listener) {
        ListenerHolder registration = new ListenerHolder(listener, this);
        listeners.add(type -> handler.post(new DispatchTask(registration, 9)));
        handler.post(new DispatchTask(registration, 9));
    }

    // The network type.
    public int getNetworkType() {
        return networkType;
    }

    public static int getNetworkTypeFromConnectivityManager(Context context) {
        // A missing connectivity service or a SecurityException is not caught here, unlike media3,
        // which gives 0 (unknown) for both.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 1;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            case ConnectivityManager.TYPE_MOBILE:
                // Fewer mobile subtypes are named here than in media3, so some that media3 counts
                // as 3G, such as HSDPA, fall to 6.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return 3;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return 4;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return 5;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return 9;
                    default:
                        return 6;
                }
            default:
                return 8;
        }
    }

    public void updateNetworkType(int type) {
        if (networkType == type) return;
        networkType = type;
        for (Consumer listener : listeners) listener.accept(type);
    }

    // Stand-in for the media player's NetworkTypeObserver.Receiver: rechecks the network type on
    // each connectivity change.
    public static class Receiver extends BroadcastReceiver {
        public final Object observer;
        public final int kind;

        public Receiver(Object observer, int kind) {
            this.observer = observer;
            this.kind = kind;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            new DispatchRunnable(this, context, 28).run();
        }
    }

    // Stand-in for the media player's NetworkTypeObserver.Api31: tells 4G from 5G NSA by the
    // display info override.
    public static class Api31 {

        public static void disambiguate4gAnd5gNsa(Context context, NetworkTypeObserver observer) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                DisplayInfoCallback listener = new DisplayInfoCallback(manager, observer);
                manager.registerTelephonyCallback(context.getMainExecutor(), listener);
            } catch (RuntimeException e) {
                observer.updateNetworkType(5);
            }
        }

        static class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
            final TelephonyManager manager;
            final NetworkTypeObserver observer;

            DisplayInfoCallback(TelephonyManager manager, NetworkTypeObserver observer) {
                this.manager = manager;
                this.observer = observer;
            }

            @Override
            public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
                int override = info.getOverrideNetworkType();
                // OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE gives 5 here, unlike media3, which counts it
                // as 5G NSA too.
                boolean nsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                        || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
                observer.updateNetworkType(nsa ? 10 : 5);
                manager.unregisterTelephonyCallback(this);
            }
        }
    }

    // Stand-in for the media player's NetworkTypeObserver.ListenerHolder: the listener, weakly held,
    // and the observer it listens to.
    public static class ListenerHolder {
        public final WeakReference<Object> listener;
        public final NetworkTypeObserver observer;

        public ListenerHolder(Object listener, NetworkTypeObserver observer) {
            this.listener = new WeakReference<>(listener);
            this.observer = observer;
        }
    }
}
