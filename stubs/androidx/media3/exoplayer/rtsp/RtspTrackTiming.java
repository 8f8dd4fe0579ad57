// Stand-in for media3's RtspTrackTiming: one track of an RTP-Info header.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;

import androidx.media3.common.ParserException;

import com.google.common.collect.ImmutableList;

public class RtspTrackTiming {
    public final long rtpTimestamp;
    public final int sequenceNumber;
    public final Uri uri;

    public RtspTrackTiming(long rtpTimestamp, int sequenceNumber, Uri uri) {
        this.rtpTimestamp = rtpTimestamp;
        this.sequenceNumber = sequenceNumber;
        this.uri = uri;
    }

    /**
     * "url=trackID=1;seq=7;rtptime=90000,url=..." gives one timing per entry; a relative url is
     * resolved against the session's.
     */
    public static ImmutableList<RtspTrackTiming> parseTrackTiming(Uri sessionUri, String rtpInfo) throws ParserException {
        ImmutableList.Builder<RtspTrackTiming> timings = ImmutableList.builderWithExpectedSize(4);
        for (String entry : rtpInfo.split(",")) {
            long rtpTimestamp = -9223372036854775807L;
            int sequenceNumber = -1;
            Uri uri = null;
            for (String attribute : entry.trim().split(";")) {
                String[] pair = attribute.split("=", 2);
                try {
                    switch (pair[0]) {
                        case "url":
                            uri = pair[1].startsWith("rtsp://") ? Uri.parse(pair[1])
                                    : Uri.parse(sessionUri.toString().replaceAll("/$", "") + "/" + pair[1]);
                            break;
                        case "seq":
                            sequenceNumber = Integer.parseInt(pair[1]);
                            break;
                        case "rtptime":
                            rtpTimestamp = Long.parseLong(pair[1]);
                            break;
                        default:
                            throw ParserException.malformed(attribute, null);
                    }
                } catch (RuntimeException e) {
                    throw ParserException.malformed(attribute, e);
                }
            }
            if (uri == null || (sequenceNumber == -1 && rtpTimestamp == -9223372036854775807L)) {
                throw ParserException.malformed(entry, null);
            }
            timings.add(new RtspTrackTiming(rtpTimestamp, sequenceNumber, uri));
        }
        return timings.build();
    }
}
