// Stand-in for media3's RtspHeaders: the headers of an RTSP message, by standard name.
package rtsp;

import app.eventbus.MultiTypeWrapper;

import collect.ImmutableList;
import collect.ImmutableMultimap;
import collect.ListBuilder;

import java.util.Arrays;
import java.util.Map;

import multimap.EntryCollector;

public class RtspHeaders {
    public final ImmutableMultimap headers = new ImmutableMultimap();

    /**
     * Takes the values that a kind 21 MultiTypeWrapper collected.
     */
    public RtspHeaders(MultiTypeWrapper builder) {
        Map<Object, Object> entries = ((EntryCollector) builder.target).entries;
        if (entries != null) {
            for (Map.Entry<Object, Object> entry : entries.entrySet()) {
                ListBuilder values = (ListBuilder) entry.getValue();
                headers.map.entries.put(entry.getKey(), ImmutableList.copyOf(Arrays.asList(values.contents).subList(0, values.size)));
            }
        }
    }

    public static String canonicalName(String name) {
        return HeaderNames.toStandardName(name);
    }

    /**
     * The last value of the header, or null.
     */
    public String get(String name) {
        ImmutableList values = headers.get(canonicalName(name));
        return values.isEmpty() ? null : (String) values.get(values.size() - 1);
    }
}
