// Stand-in for media3's RtspMessageUtil: RTSP line patterns and header parsing; its RtspSessionHeader and
// RtspAuthUserInfo.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

import androidx.media3.common.ParserException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RtspMessageUtil {
    public static final String CRLF = "\r\n";
    public static final Pattern REQUEST_LINE_PATTERN = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern STATUS_LINE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    static final Pattern SESSION = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    static final Pattern BASIC = Pattern.compile("Basic realm=\"([^\"]+)\"");
    static final Pattern DIGEST = Pattern.compile(
            "Digest realm=\"([^\"]+)\",\\s?(?:domain=\"[^\"]*\",\\s?)?nonce=\"([^\"]+)\"(?:,\\s?opaque=\"([^\"]+)\")?");
    /** Method numbers are the index: DESCRIBE 2, OPTIONS 4, PAUSE 5, PLAY 6, SETUP 10... */
    static final List<String> METHODS = Arrays.asList("", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE",
            "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    public static String methodName(int method) {
        return METHODS.get(method);
    }

    public static int parseMethod(String name) {
        int method = METHODS.indexOf(name);
        if (method < 1) throw new IllegalArgumentException(name);
        return method;
    }

    /**
     * The methods a Public header lists; none for a missing header.
     */
    public static List<Integer> parsePublicHeader(String header) {
        List<Integer> methods = new ArrayList<>();
        if (header != null) {
            for (String name : header.split(",\\s?")) methods.add(parseMethod(name));
        }
        return methods;
    }

    public static RtspSessionHeader parseSessionHeader(String header) throws ParserException {
        Matcher matcher = SESSION.matcher(header);
        if (!matcher.matches()) throw ParserException.malformed(header, null);
        String timeout = matcher.group(2);
        return new RtspSessionHeader(matcher.group(1), timeout == null ? 60000 : Integer.parseInt(timeout) * 1000L);
    }

    public static RtspAuthenticationInfo parseAuthHeader(String header) throws ParserException {
        Matcher matcher = DIGEST.matcher(header);
        if (matcher.find()) return new RtspAuthenticationInfo(2, matcher.group(1), matcher.group(2), matcher.group(3));
        matcher = BASIC.matcher(header);
        if (matcher.matches()) return new RtspAuthenticationInfo(1, matcher.group(1), "", null);
        throw ParserException.malformed("Invalid WWW-Authenticate header " + header, null);
    }

    /**
     * The user and password of "rtsp://user:password@host...", or null.
     */
    public static RtspAuthUserInfo parseUserInfo(Uri uri) {
        String info = uri.getUserInfo();
        if (info == null || !info.contains(":")) return null;
        String[] parts = info.split(":", 2);
        return new RtspAuthUserInfo(parts[0], parts[1]);
    }

    /**
     * The session id and timeout of a Session header.
     */
    public static class RtspSessionHeader {
        public final Object id;
        public final long timeoutMs;

        public RtspSessionHeader(Object id, long timeoutMs) {
            this.id = id;
            this.timeoutMs = timeoutMs;
        }
    }

    /**
     * User name and password.
     */
    public static class RtspAuthUserInfo {
        public final String username;
        public final String password;

        public RtspAuthUserInfo(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }
}
