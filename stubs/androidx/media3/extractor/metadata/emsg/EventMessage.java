// Stand-in for media3's EventMessage.
package androidx.media3.extractor.metadata.emsg;

/**
 * An event message: scheme and value, how long it lasts, its id and its data.
 */
public final class EventMessage {

    public final String scheme;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] messageData;

    public EventMessage(String scheme, String value, long durationMs, long id, byte[] messageData) {
        this.scheme = scheme;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        this.messageData = messageData;
    }
}
