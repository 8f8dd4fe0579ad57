// Stand-in for media3's RtspClient.MessageListener, and the DESCRIBE reply it gets (headers and description).
package handlers;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.task.DispatchRunnable;

import com.google.common.collect.ImmutableList;

import java.util.List;

import rtsp.RtspClient;
import rtsp.SdpParser;

public class MessageHandler {
    /** The RtspClient, or the reply's RtspHeaders (kind 7). */
    public final Object client;
    /** The reply's SdpParser (kind 7). */
    public final Object payload;
    public final int kind;

    public MessageHandler(Object client, Object payload, int kind) {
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
    public void onDescribeResponse(MessageHandler response) {
        RtspClient rtspClient = (RtspClient) client;
        SdpParser description = (SdpParser) response.payload;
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
