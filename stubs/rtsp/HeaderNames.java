// Stand-in for media3's RTSP header names: the standard spelling of each known header.
package rtsp;

public final class HeaderNames {
    static final String[] STANDARD = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control",
            "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require", "Public",
            "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported", "Timestamp",
            "Transport", "User-Agent", "Via", "WWW-Authenticate"};

    // Known names in any case become their standard spelling; others are returned as given.
    public static String toStandardName(String name) {
        for (String standard : STANDARD) {
            if (standard.equalsIgnoreCase(name)) return standard;
        }
        return name;
    }
}
