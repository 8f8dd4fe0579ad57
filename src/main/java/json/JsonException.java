/*
 * Checked exception carrying a message and a cause, which may be null.
 */
package json;

public class JsonException extends Exception {

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
