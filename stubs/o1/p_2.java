// Stand-in for the media player's ListenerSet (shrunk o1.p_2): player.ListenerSet that d()
// releases, after which no event goes out.
package o1;

import player.ListenerSet;

public class p_2 extends ListenerSet {
    private boolean released;

    @Override
    public void sendEvent(int eventFlag, Object event) {
        if (!released) super.sendEvent(eventFlag, event);
    }

    // Release.
    public void d() {
        released = true;
        listeners.clear();
    }
}
