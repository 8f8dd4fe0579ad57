// Stand-in for media3's Util device fields.
package util;

import android.os.Build;

public final class DeviceInfo {
    public static final String DEVICE = Build.DEVICE;
}
