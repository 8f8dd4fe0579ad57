// Stand-in for media3's RtspClient: one RTSP session over a socket, its requests and state.
package rtsp;

import android.net.Uri;
import android.util.SparseArray;

import auth.UserInfo;

import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayDeque;

import handlers.MessageHandler;

import shared.RtspMessage;
import shared.RtspPlaybackException;
import shared.SessionListener;

public class RtspClient {
    public final SessionListener sessionListener;
    public final SessionListener playbackListener;
    public final String userAgent;
    public final RtspMessage messageSender = new RtspMessage(0, null, this);
    /** Requests sent and not yet answered, by CSeq. */
    public final SparseArray<RtspRequest> pendingRequests = new SparseArray<>();
    /** Track URIs still to set up. */
    public final ArrayDeque<Uri> pendingSetup = new ArrayDeque<>();
    public Uri uri;
    public UserInfo userInfo;
    public AuthInfo authInfo;
    public boolean hasRetriedAuth;
    public String sessionId;
    public long sessionTimeoutMs = 60000;
    public long pendingSeekPositionUs = -9223372036854775807L;
    /** -1 uninitialized, 0 init, 1 ready, 2 playing. */
    public int state = -1;
    public KeepAliveMonitor keepAlive;
    public MessageChannel messageChannel;

    public RtspClient(SessionListener listener, String userAgent, Uri uri) {
        this.sessionListener = listener;
        this.playbackListener = listener;
        this.userAgent = userAgent;
        this.uri = uri;
        this.userInfo = RtspMessageUtil.parseUserInfo(uri);
    }

    /**
     * Connects to the URI's host and port (554 when none), then asks for OPTIONS.
     */
    public void start() throws IOException {
        messageChannel = new MessageChannel(new Socket(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 554),
                new MessageHandler(this, null, 0));
        send(4, ImmutableMap.of(), uri);
    }

    /**
     * Sets up the next pending track over TCP; with none left, plays from the start.
     */
    public void continueSetup() {
        Uri track = pendingSetup.poll();
        if (track == null) {
            send(6, ImmutableMap.of("Range", "npt=0.000-"), uri);
        } else {
            state = 0;
            send(10, ImmutableMap.of("Transport", "RTP/AVP/TCP;unicast;interleaved=0-1"), track);
        }
    }

    void send(int method, ImmutableMap<String, String> headers, Uri target) {
        messageSender.sendRequest(messageSender.buildRequest(method, sessionId, headers, target));
    }

    public static void dispatchError(RtspClient client, RtspPlaybackException error) {
        client.sessionListener.onSessionFailed(error.getMessage(), error);
    }
}
