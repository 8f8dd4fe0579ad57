package streams;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers.
 */
public final class Streams {

    // Reads the stream to its end and closes it; a failure leaves it as it is.
    public static void drainAndClose(InputStream in) {
        try (InputStream stream = in) {
            stream.skip(Long.MAX_VALUE);
        } catch (IOException ignored) {
        }
    }
}
