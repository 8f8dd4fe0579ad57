// Stand-in for media3's RtspClient.SessionInfoListener and PlaybackEventListener.
package shared;

import com.google.common.collect.ImmutableList;

import rtsp.SdpParser;

public interface SessionListener {

    void onSessionUpdated(SdpParser description);

    void onSessionFailed(String message, Throwable cause);

    void onPlaybackStarted(long startPositionMs, ImmutableList trackTimings);
}
