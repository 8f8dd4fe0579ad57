// Stand-in for the media player's ExoPlayerImpl: its video size, listeners and analytics.
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.SystemHandlerWrapper;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import app.tasks.DispatchTask;

public class ExoPlayerImpl implements Player {
    public final ListenerSet listeners = new ListenerSet();
    public final DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector();
    public VideoSize videoSize;

    public final Context applicationContext;
    public PlaybackInfo playbackInfo;
    private final Looper looper = Looper.myLooper();
    // The audio session id and its listeners, told on the main thread.
    public final j4.b_2 G = new j4.b_2(new SystemHandlerWrapper(new Handler(Looper.getMainLooper())));
    public Object surface;
    public boolean playWhenReady = true;
    public int playWhenReadyReason;

    public ExoPlayerImpl() {
        this(null, null);
    }

    public ExoPlayerImpl(Context context, PlaybackInfo playbackInfo) {
        this.applicationContext = context;
        this.playbackInfo = playbackInfo;
    }

    // The player is used only on the thread that made it.
    public void verifyApplicationThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public Timeline getCurrentTimeline() {
        verifyApplicationThread();
        return playbackInfo.timeline;
    }

    public boolean isPlayingAd() {
        verifyApplicationThread();
        return playbackInfo.periodId.adGroupIndex != -1;
    }

    public int getCurrentAdGroupIndex() {
        return isPlayingAd() ? playbackInfo.periodId.adGroupIndex : -1;
    }

    public int getCurrentAdIndexInAdGroup() {
        return isPlayingAd() ? playbackInfo.periodId.adIndexInAdGroup : -1;
    }

    // The position in milliseconds.
    public long getCurrentPosition() {
        verifyApplicationThread();
        return playbackInfo.positionUs / 1000;
    }

    // Sets the video surface (null clears it).
    public void setVideoOutputInternal(Object surface) {
        this.surface = surface;
    }

    // Updates play-when-ready for the reason.
    public void updatePlayWhenReady(int reason, boolean playWhenReady) {
        this.playWhenReadyReason = reason;
        this.playWhenReady = playWhenReady;
    }

    // Asks for a new audio session id.
    public void b0() {
        new DispatchTask(this, 21).run();
    }

    // Stand-in for the media player's ExoPlayerImpl.ComponentListener: hears the renderers for its
    // player.
    public static class ComponentListener implements VideoRendererEventListener {
        public final ExoPlayerImpl player;

        public ComponentListener(ExoPlayerImpl player) {
            this.player = player;
        }
    }
}
