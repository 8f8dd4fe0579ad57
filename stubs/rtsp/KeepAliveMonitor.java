// Stand-in for media3's RtspClient.KeepAliveMonitor: sends OPTIONS every interval once started.
package rtsp;

import android.os.Handler;
import android.os.Looper;

import com.google.common.collect.ImmutableMap;

public class KeepAliveMonitor implements Runnable {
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
