// Stand-in for media3's MediaCodecBufferEnqueuer: queues input buffers to a MediaCodec.
package codec;

import android.os.Bundle;

import decoder.CryptoData;

public interface BufferQueue {

    void start();

    void flush();

    void shutdown();

    void maybeThrowException();

    void setParameters(Bundle params);

    void queueSecure(int index, CryptoData info, long presentationTimeUs, int flags);

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);
}
