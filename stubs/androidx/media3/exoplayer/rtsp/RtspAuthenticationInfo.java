// Stand-in for media3's RtspAuthenticationInfo: a WWW-Authenticate challenge and the answer to it.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;
import android.util.Base64;

import androidx.media3.exoplayer.rtsp.RtspMessageUtil.RtspAuthUserInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class RtspAuthenticationInfo {
    /** 1 Basic, 2 Digest. */
    public final int scheme;
    public final String realm;
    public final String nonce;
    public final String opaque;

    public RtspAuthenticationInfo(int scheme, String realm, String nonce, String opaque) {
        this.scheme = scheme;
        this.realm = realm;
        this.nonce = nonce;
        this.opaque = opaque;
    }

    public String getAuthorizationHeaderValue(RtspAuthUserInfo user, Uri uri, int method) {
        if (scheme == 1) {
            byte[] pair = (user.username + ":" + user.password).getBytes(StandardCharsets.UTF_8);
            return "Basic " + Base64.encodeToString(pair, Base64.NO_WRAP);
        }
        // Any scheme other than 1 takes the Digest path here, whereas media3 throws a
        // ParserException for an unknown scheme.
        String ha1 = md5(user.username + ":" + realm + ":" + user.password);
        String ha2 = md5(RtspMessageUtil.methodName(method) + ":" + uri);
        String answer = "Digest username=\"" + user.username + "\", realm=\"" + realm + "\", nonce=\"" + nonce
                + "\", uri=\"" + uri + "\", response=\"" + md5(ha1 + ":" + nonce + ":" + ha2) + "\"";
        return opaque == null ? answer : answer + ", opaque=\"" + opaque + "\"";
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
