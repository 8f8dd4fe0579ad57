// Stand-in for the media player's PlayerMessage.
package androidx.media3.exoplayer;

public class PlayerMessage {
    public final x1.e1_2 target;
    public final int type;
    public final Object payload;
    public boolean processed;

    public PlayerMessage(x1.e1_2 target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    // Marks the message processed and wakes those waiting on it.
    public synchronized void markAsProcessed(boolean delivered) {
        processed = true;
        notifyAll();
    }
}
