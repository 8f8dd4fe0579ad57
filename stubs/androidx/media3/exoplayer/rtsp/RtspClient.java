// Stand-in for media3's RtspClient: one RTSP session over a socket, its requests and state; its listeners,
// message listener, message sender and keep-alive monitor.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.rtsp.RtspMediaSource.RtspPlaybackException;
import androidx.media3.exoplayer.rtsp.RtspMessageUtil.RtspAuthUserInfo;

import app.eventbus.MultiTypeWrapper;
import app.task.DispatchRunnable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class RtspClient {
    public final SessionInfoListener sessionListener;
    public final SessionInfoListener playbackListener;
    public final String userAgent;
    public final MessageSender messageSender = new MessageSender(0, null, this);
    /** Requests sent and not yet answered, by CSeq. */
    public final SparseArray<RtspRequest> pendingRequests = new SparseArray<>();
    /** Track URIs still to set up. */
    public final ArrayDeque<Uri> pendingSetup = new ArrayDeque<>();
    public Uri uri;
    public RtspAuthUserInfo userInfo;
    public RtspAuthenticationInfo authInfo;
    public boolean hasRetriedAuth;
    public String sessionId;
    public long sessionTimeoutMs = 60000;
    public long pendingSeekPositionUs = -9223372036854775807L;
    /** -1 uninitialized, 0 init, 1 ready, 2 playing. */
    public int state = -1;
    public KeepAliveMonitor keepAlive;
    public RtspMessageChannel messageChannel;

    public RtspClient(SessionInfoListener listener, String userAgent, Uri uri) {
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
        messageChannel = new RtspMessageChannel(new Socket(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 554),
                new MessageListener(this, null, 0));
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

    /**
     * Also stands for the PlaybackEventListener.
     */
    public interface SessionInfoListener {

        void onSessionUpdated(SessionDescriptionParser description);

        void onSessionFailed(String message, Throwable cause);

        void onPlaybackStarted(long startPositionMs, ImmutableList trackTimings);
    }

    /**
     * Gets the messages read from the channel; also the DESCRIBE reply it gets (headers and
     * description).
     */
    public static class MessageListener {
        /** The RtspClient, or the reply's RtspHeaders (kind 7). */
        public final Object client;
        /** The reply's SessionDescriptionParser (kind 7). */
        public final Object payload;
        public final int kind;

        public MessageListener(Object client, Object payload, int kind) {
            this.client = client;
            this.payload = payload;
            this.kind = kind;
        }

        /**
         * Handles a message read from the channel on the main thread.
         */
        public void onMessage(List<String> lines) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, ImmutableList.copyOf(lines), 19));
        }

        /**
         * Queues each described track for setup and starts with the first; a description without
         * media fails the session.
         */
        public void onDescribeResponse(MessageListener response) {
            RtspClient rtspClient = (RtspClient) client;
            SessionDescriptionParser description = (SessionDescriptionParser) response.payload;
            if (description.controls.isEmpty()) {
                rtspClient.sessionListener.onSessionFailed("No playable track.", null);
                return;
            }
            rtspClient.sessionListener.onSessionUpdated(description);
            for (String control : description.controls) {
                String base = rtspClient.uri.toString();
                rtspClient.pendingSetup.add(control == null ? rtspClient.uri : control.startsWith("rtsp://") ? Uri.parse(control)
                        : Uri.parse(base.endsWith("/") ? base + control : base + "/" + control));
            }
            rtspClient.continueSetup();
        }

        public void onPauseResponse() {
            ((RtspClient) client).state = 1;
        }
    }

    /**
     * The request sender (next CSeq, last request, client); also an RTSP reply (status, headers,
     * body).
     */
    public static class MessageSender {
        /** Status code, or the sender's next CSeq. */
        public int number;
        /** RtspHeaders, or the sender's last request. */
        public Object headers;
        /** Body, or the sender's RtspClient. */
        public Object payload;

        public MessageSender(int number, Object headers, Object payload) {
            this.number = number;
            this.headers = headers;
            this.payload = payload;
        }

        /**
         * A request with the next CSeq, the client's user agent, the session when there is one, the
         * given headers and the answer to the last authentication challenge.
         */
        public RtspRequest buildRequest(int method, String sessionId, ImmutableMap<String, String> extraHeaders, Uri uri) {
            RtspClient client = (RtspClient) payload;
            MultiTypeWrapper builder = new MultiTypeWrapper(client.userAgent, sessionId, number++);
            for (String name : extraHeaders.keySet()) {
                builder.addHeader(name, extraHeaders.get(name));
            }
            if (client.authInfo != null && client.userInfo != null) {
                builder.addHeader("Authorization", client.authInfo.getAuthorizationHeaderValue(client.userInfo, uri, method));
            }
            return new RtspRequest(uri, method, new RtspHeaders(builder), "");
        }

        /**
         * Keeps the request as pending under its CSeq and writes it to the channel.
         */
        public void sendRequest(RtspRequest request) {
            RtspClient client = (RtspClient) payload;
            int cSeq = Integer.parseInt(request.headers.get("CSeq"));
            Assertions.checkState(client.pendingRequests.get(cSeq) == null);
            client.pendingRequests.put(cSeq, request);
            List<String> lines = new ArrayList<>();
            lines.add(RtspMessageUtil.methodName(request.method) + " " + request.uri + " RTSP/1.0");
            for (String name : request.headers.headers.keySet()) {
                for (Object value : request.headers.headers.get(name)) lines.add(name + ": " + value);
            }
            lines.add("");
            lines.add(request.body);
            client.messageChannel.send(lines);
            headers = request;
        }

        /**
         * Sends the last request again with its own headers and a new CSeq, session and authorization.
         */
        public void retryLastRequest() {
            RtspRequest last = (RtspRequest) headers;
            ImmutableMap.Builder<String, String> pairs = ImmutableMap.builder();
            for (String name : last.headers.headers.keySet()) {
                if (!List.of("CSeq", "User-Agent", "Session", "Authorization").contains(name)) {
                    ImmutableList<String> values = last.headers.headers.get(name);
                    pairs.put(name, values.get(values.size() - 1));
                }
            }
            RtspClient client = (RtspClient) payload;
            sendRequest(buildRequest(last.method, client.sessionId, pairs.buildOrThrow(), last.uri));
        }
    }

    /**
     * Sends OPTIONS every interval once started.
     */
    public static class KeepAliveMonitor implements Runnable {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final RtspClient client;
        public final long intervalMs;
        public boolean started;

        public KeepAliveMonitor(RtspClient client, long intervalMs) {
            this.client = client;
            this.intervalMs = intervalMs;
        }

        @Override
        public void run() {
            client.send(4, ImmutableMap.of(), client.uri);
            handler.postDelayed(this, intervalMs);
        }
    }
}
