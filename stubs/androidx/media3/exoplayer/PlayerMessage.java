// Stand-in for the media player's PlayerMessage.
package androidx.media3.exoplayer;

public class PlayerMessage {
    public final Target target;
    public final int type;
    public final Object payload;
    public boolean processed;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    // Marks the message processed and wakes those waiting on it.
    public synchronized void markAsProcessed(boolean delivered) {
        processed = true;
        notifyAll();
    }

    // Stand-in for the media player's PlayerMessage.Target as a renderer takes it: message type 2
    // sets the volume; other types are not handled.
    public static class Target {
        public float volume = 1.0F;

        public void handleMessage(int type, Object payload) throws ExoPlaybackException {
            if (type != 2) {
                throw new ExoPlaybackException("Unhandled message type " + type);
            }
            volume = (Float) payload;
        }
    }
}
