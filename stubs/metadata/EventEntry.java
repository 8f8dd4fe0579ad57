// Stand-in for media3's EventMessage.
package metadata;

/**
 * An event message: scheme and value, how long it lasts, its id and its data.
 */
public final class EventEntry {

    public final String scheme;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public EventEntry(String scheme, String value, long durationMs, long id, byte[] messageData) {
        this.scheme = scheme;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }
}
