package app.holder;

import android.os.Build;

public final class CommonUtil {

    public static final byte[] EMPTY_BYTES = new byte[0];

    /**
     * The device, model, maker and SDK level, as sent with DRM requests.
     */
    public static final String INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
