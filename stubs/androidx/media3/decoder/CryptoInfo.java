// Stand-in for media3's CryptoInfo: holds the framework's crypto info for a secure buffer.
package androidx.media3.decoder;

import android.media.MediaCodec;

public class CryptoInfo {
    public final MediaCodec.CryptoInfo frameworkCryptoInfo = new MediaCodec.CryptoInfo();
}
