// Stand-in for media3's AudioAttributes API 32 helper: spatialization settings on the builder.
package audio;

import android.media.AudioAttributes;

public final class SpatialApi {

    public static void setBehavior(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }

    public static void setContentSpatialized(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }
}
