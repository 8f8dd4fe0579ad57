// Stand-in for media3's AudioAttributes: the files only hand it over as a type; its API 29 and
// 32 helpers set the capture policy and spatialization on the builder.
package androidx.media3.common;

public final class AudioAttributes {

    public static final class Api29 {

        public static void setAllowedCapturePolicy(android.media.AudioAttributes.Builder builder) {
            builder.setAllowedCapturePolicy(android.media.AudioAttributes.ALLOW_CAPTURE_BY_ALL);
        }
    }

    public static final class Api32 {

        public static void setSpatializationBehavior(android.media.AudioAttributes.Builder builder) {
            builder.setSpatializationBehavior(android.media.AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
        }

        public static void setContentSpatialized(android.media.AudioAttributes.Builder builder) {
            builder.setIsContentSpatialized(false);
        }
    }
}
