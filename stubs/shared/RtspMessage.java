// Stand-in for media3's RTSP message parts: a reply (status, headers, body) or, for a client, its
// request sender (next CSeq, last request, client).
package shared;

import android.net.Uri;

import app.eventbus.MultiTypeWrapper;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import rtsp.RtspClient;
import rtsp.RtspHeaders;
import rtsp.RtspMessageUtil;
import rtsp.RtspRequest;

import androidx.media3.common.util.Assertions;

public class RtspMessage {
    /** Status code, or the sender's next CSeq. */
    public int number;
    /** RtspHeaders, or the sender's last request. */
    public Object headers;
    /** Body, or the sender's RtspClient. */
    public Object payload;

    public RtspMessage(int number, Object headers, Object payload) {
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
            builder.addHeader("Authorization", client.authInfo.authorization(client.userInfo, uri, method));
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
