// Stand-in for Guava's Joiner (shrunk q_2): d joins the parts with the separator.
package androidx.emoji2.text;

import java.util.List;

public class q_2 {
    public final String a;

    public q_2(String a) {
        this.a = a;
    }

    public String d(List<?> parts) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) builder.append(a);
            builder.append(parts.get(i));
        }
        return builder.toString();
    }
}
