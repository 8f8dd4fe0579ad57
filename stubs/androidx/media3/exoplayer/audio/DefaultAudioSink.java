// Stand-in for the media player's DefaultAudioSink: l0 counts milliseconds played since the
// position tracker was last reset; DispatchTask's default kind resets it every five minutes.
package androidx.media3.exoplayer.audio;

import app.tasks.DispatchTask;

public class DefaultAudioSink {
    public final AudioTrackPositionTracker audioTrackPositionTracker = new AudioTrackPositionTracker();
    public long l0;

    // Played for the milliseconds, at the position.
    public void a(long elapsedMs, long positionUs) {
        audioTrackPositionTracker.a.add(positionUs);
        l0 += elapsedMs;
        new DispatchTask(this, -1).run();
    }
}
