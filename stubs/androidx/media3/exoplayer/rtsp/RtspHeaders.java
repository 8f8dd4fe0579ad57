// Stand-in for media3's RtspHeaders: the headers of an RTSP message, by standard name.
package androidx.media3.exoplayer.rtsp;

import app.eventbus.MultiTypeWrapper;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

public class RtspHeaders {
    public final ImmutableListMultimap<String, String> headers;

    /**
     * Takes the values that a kind 21 MultiTypeWrapper collected.
     */
    public RtspHeaders(MultiTypeWrapper builder) {
        headers = ((ImmutableListMultimap.Builder<String, String>) builder.target).build();
    }

    public static String canonicalName(String name) {
        return convertToStandardHeaderName(name);
    }

    /**
     * The last value of the header, or null.
     */
    public String get(String name) {
        ImmutableList<String> values = headers.get(canonicalName(name));
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    static final String[] STANDARD = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control",
            "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require", "Public",
            "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported", "Timestamp",
            "Transport", "User-Agent", "Via", "WWW-Authenticate"};

    // Known names in any case become their standard spelling; others are returned as given.
    public static String convertToStandardHeaderName(String name) {
        for (String standard : STANDARD) {
            if (standard.equalsIgnoreCase(name)) return standard;
        }
        return name;
    }
}
