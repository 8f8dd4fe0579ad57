// Stand-in for the media player's ExoPlayerImpl.ComponentListener (shrunk x1.a0_2), on
// player.ComponentListener: i is the player.
package x1;

import player.ComponentListener;

public class a0_2 extends ComponentListener {
    public final d0_2 i;

    public a0_2(d0_2 player) {
        super(player);
        this.i = player;
    }
}
