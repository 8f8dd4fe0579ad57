// Stand-in for media3's SessionDescriptionParser: the session name and each media's control attribute.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.common.ParserException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SessionDescriptionParser {
    static final Pattern LINE = Pattern.compile("([a-z])=\\s?(.+)");
    public String sessionName;
    /** One entry per m= line: its a=control value, or null. */
    public final List<String> controls = new ArrayList<>();

    public static SessionDescriptionParser parse(String body) throws ParserException {
        SessionDescriptionParser description = new SessionDescriptionParser();
        for (String line : body.split("\r?\n")) {
            if (line.isEmpty()) continue;
            Matcher matcher = LINE.matcher(line);
            if (!matcher.matches()) throw ParserException.malformed("Malformed SDP line: " + line, null);
            String value = matcher.group(2);
            switch (matcher.group(1)) {
                case "s":
                    description.sessionName = value;
                    break;
                case "m":
                    description.controls.add(null);
                    break;
                case "a":
                    int last = description.controls.size() - 1;
                    if (last >= 0 && value.startsWith("control:")) description.controls.set(last, value.substring(8));
                    break;
                default:
                    break;
            }
        }
        return description;
    }
}
