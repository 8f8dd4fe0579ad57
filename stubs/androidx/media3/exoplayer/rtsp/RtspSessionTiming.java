// Stand-in for media3's RtspSessionTiming: the NPT range of a Range header.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.common.ParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RtspSessionTiming {
    public static final RtspSessionTiming DEFAULT = new RtspSessionTiming(0, -9223372036854775807L);
    static final Pattern NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
    public final long startTimeUs;
    public final long stopTimeUs;

    public RtspSessionTiming(long startTimeUs, long stopTimeUs) {
        this.startTimeUs = startTimeUs;
        this.stopTimeUs = stopTimeUs;
    }

    public static RtspSessionTiming parseTiming(String range) throws ParserException {
        Matcher matcher = NPT.matcher(range);
        if (!matcher.matches()) throw ParserException.malformed(range, null);
        String start = matcher.group(1);
        String stop = matcher.group(2);
        return new RtspSessionTiming(start.equals("now") ? 0 : (long) (Float.parseFloat(start) * 1000000),
                stop == null ? -9223372036854775807L : (long) (Float.parseFloat(stop) * 1000000));
    }
}
