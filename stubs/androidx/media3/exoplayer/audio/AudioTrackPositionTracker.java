// Stand-in for the media player's AudioTrackPositionTracker: d() drops the samples it gathered.
package androidx.media3.exoplayer.audio;

import java.util.ArrayList;

public class AudioTrackPositionTracker {
    public final ArrayList<Long> a = new ArrayList<>();

    public void d() {
        a.clear();
    }
}
