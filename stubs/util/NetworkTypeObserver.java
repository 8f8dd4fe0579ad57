// Stand-in for media3's NetworkTypeObserver: the network type now, kept up to date by a connectivity receiver.
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import app.task.DispatchRunnable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkTypeObserver {
    public final List<ValueConsumer> listeners = new CopyOnWriteArrayList<>();
    /** 0 unknown, 1 offline, 2 wifi, 3 2G, 4 3G, 5 4G, 6 cellular, 7 ethernet, 8 other, 9 5G SA, 10 5G NSA. */
    public int networkType;

    public NetworkTypeObserver(Context context) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, context, 27));
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 1;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            case ConnectivityManager.TYPE_MOBILE:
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
        for (ValueConsumer listener : listeners) listener.accept(type);
    }
}
