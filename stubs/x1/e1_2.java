// Stand-in for the media player's PlayerMessage.Target as a renderer takes it (shrunk x1.e1_2):
// message type 2 sets the volume; other types are not handled.
package x1;

public class e1_2 {
    public float volume = 1.0F;

    public void handleMessage(int type, Object payload) throws n_2 {
        if (type != 2) {
            throw new n_2("Unhandled message type " + type);
        }
        volume = (Float) payload;
    }
}
