/*
 * Immutable pair of a session's type code and its id; Session refuses a null id.
 */
package session;

public class SessionInfo {

    public final int type;
    public final String id;

    public SessionInfo(int type, String id) {
        this.type = type;
        this.id = id;
    }
}
