package w5;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stream helpers.
 */
public final class j_2 {

    // Reads the stream to its end and closes it; a failure leaves it as it is.
    public static void b(InputStream in) {
        try (InputStream stream = in) {
            stream.skip(Long.MAX_VALUE);
        } catch (IOException ignored) {
        }
    }
}
