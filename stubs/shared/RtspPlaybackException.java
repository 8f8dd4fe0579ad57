// Stand-in for media3's RtspMediaSource.RtspPlaybackException.
package shared;

import java.io.IOException;

public class RtspPlaybackException extends IOException {

    public RtspPlaybackException(String message) {
        super(message);
    }

    public RtspPlaybackException(Throwable cause) {
        super(cause);
    }
}
