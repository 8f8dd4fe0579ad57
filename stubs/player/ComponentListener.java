// Stand-in for media3's ExoPlayerImpl.ComponentListener: hears the renderers for its player.
package player;

import androidx.media3.exoplayer.video.q0_2;

public class ComponentListener implements q0_2 {
    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
