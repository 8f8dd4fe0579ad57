/*
 * Checked exception that carries only a message; Session throws it when its info has no id.
 */
package session;

public class SessionException extends Exception {

    public SessionException(String message) {
        super(message);
    }
}
