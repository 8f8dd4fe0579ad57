// Stand-in for media3's NetworkTypeObserver.Api31: tells 4G from 5G NSA by the display info override.
package util;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

public class MobileNetworkHelper {

    public static void register(Context context, NetworkTypeObserver observer) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Listener listener = new Listener(manager, observer);
            manager.registerTelephonyCallback(context.getMainExecutor(), listener);
        } catch (RuntimeException e) {
            observer.updateNetworkType(5);
        }
    }

    static class Listener extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
        final TelephonyManager manager;
        final NetworkTypeObserver observer;

        Listener(TelephonyManager manager, NetworkTypeObserver observer) {
            this.manager = manager;
            this.observer = observer;
        }

        @Override
        public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
            int override = info.getOverrideNetworkType();
            boolean nsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                    || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
            observer.updateNetworkType(nsa ? 10 : 5);
            manager.unregisterTelephonyCallback(this);
        }
    }
}
