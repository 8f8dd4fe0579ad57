// Stand-in for the media player cache's DefaultContentMetadata (shrunk s1.o_2): named byte values.
package s1;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class o_2 {

    public static final o_2 c = new o_2(Collections.emptyMap());

    public final Map<String, byte[]> b;

    public o_2(Map<String, byte[]> values) {
        this.b = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
