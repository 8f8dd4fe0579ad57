// Stand-in for media3's RtspMediaSource.RtspUdpUnsupportedTransportException.
package rtsp;

import shared.RtspPlaybackException;

public class UdpUnsupportedException extends RtspPlaybackException {

    public UdpUnsupportedException(String message) {
        super(message);
    }
}
