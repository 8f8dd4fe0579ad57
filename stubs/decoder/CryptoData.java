// Stand-in for media3's CryptoInfo: holds the framework's crypto info for a secure buffer.
package decoder;

import android.media.MediaCodec;

public class CryptoData {
    public final MediaCodec.CryptoInfo frameworkInfo = new MediaCodec.CryptoInfo();
}
