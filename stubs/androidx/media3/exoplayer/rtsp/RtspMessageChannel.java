// Stand-in for media3's RtspMessageChannel: writes messages to the socket and hands each one read to the receiver.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.exoplayer.rtsp.RtspClient.MessageListener;
import androidx.media3.exoplayer.rtsp.RtspMediaSource.RtspPlaybackException;

import com.google.common.base.Joiner;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RtspMessageChannel implements Runnable {
    public final Socket socket;
    public final MessageListener receiver;

    public RtspMessageChannel(Socket socket, MessageListener receiver) {
        this.socket = socket;
        this.receiver = receiver;
        new Thread(this, "rtsp-receiver").start();
    }

    public void send(List<?> lines) {
        try {
            socket.getOutputStream().write(Joiner.on(RtspMessageUtil.CRLF).join(lines).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            RtspClient.dispatchError((RtspClient) receiver.client, new RtspPlaybackException(e));
        }
    }

    /**
     * Reads messages until the socket closes: lines up to an empty one, then Content-Length bytes
     * of body, split into lines.
     */
    @Override
    public void run() {
        try {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            for (String line = readLine(in); line != null; line = readLine(in)) {
                if (line.isEmpty()) continue;
                List<String> message = new ArrayList<>();
                int length = 0;
                for (; line != null && !line.isEmpty(); line = readLine(in)) {
                    message.add(line);
                    if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                }
                message.add("");
                byte[] body = new byte[length];
                for (int read = 0; read < length; ) {
                    int n = in.read(body, read, length - read);
                    if (n < 0) return;
                    read += n;
                }
                if (length > 0) message.addAll(Arrays.asList(new String(body, StandardCharsets.UTF_8).split("\r\n")));
                receiver.onMessage(message);
            }
        } catch (IOException ignored) {
            // The socket closed.
        }
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) return null;
            if (b != '\r') line.write(b);
        }
        return line.toString("UTF-8");
    }
}
