// Stand-in for media3's ExoPlayerImpl: its video size, listeners and analytics.
package player;

import analytics.AnalyticsCollector;

import media.VideoSize;

public class PlayerImpl {
    public final ListenerSet listeners = new ListenerSet();
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public VideoSize videoSize;
}
