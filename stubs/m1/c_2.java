// Stand-in for the media player's AudioManagerCompat (shrunk m1.c_2), on audio.AudioManagerHolder.
package m1;

import android.content.Context;
import android.media.AudioManager;

import audio.AudioManagerHolder;

public final class c_2 {

    public static AudioManager d(Context context) {
        return AudioManagerHolder.get(context);
    }
}
