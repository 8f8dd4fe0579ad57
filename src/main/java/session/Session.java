package session;

/**
 * A session opened from its info; one without an id cannot be opened.
 */
public class Session {

    public final SessionInfo info;

    public Session(SessionInfo info) throws SessionException {
        if (info.id == null) {
            throw new SessionException("Session of type " + info.type + " has no id");
        }
        this.info = info;
    }
}
