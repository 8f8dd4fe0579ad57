// Stand-in for media3's RtspHeaders: the headers of an RTSP message, by standard name.
package rtsp;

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
        return HeaderNames.toStandardName(name);
    }

    /**
     * The last value of the header, or null.
     */
    public String get(String name) {
        ImmutableList<String> values = headers.get(canonicalName(name));
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }
}
