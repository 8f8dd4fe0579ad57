// Stand-in for media3's MediaCodecBufferEnqueuer: queues input buffers to a MediaCodec.
package androidx.media3.exoplayer.mediacodec;

import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

public interface MediaCodecBufferEnqueuer {

    void start();

    void flush();

    void shutdown();

    void maybeThrowException();

    void setParameters(Bundle params);

    void queueSecureInputBuffer(int index, CryptoInfo info, long presentationTimeUs, int flags);

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);
}
