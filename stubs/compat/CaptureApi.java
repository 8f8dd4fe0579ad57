// Stand-in for media3's AudioAttributes API 29 helper: the capture policy on the builder.
package compat;

import android.media.AudioAttributes;

public final class CaptureApi {

    public static void setCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
