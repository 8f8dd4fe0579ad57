// Stand-in for jsoup's StringUtil: its padding and string builder pool.
package org.jsoup.internal;

import app.holder.TypedHolder;

public final class StringUtil {
    /**
     * Runs of 0 to 20 spaces.
     */
    public static final String[] padding = new String[21];
    public static final TypedHolder BuilderPool = new TypedHolder(() -> new StringBuilder(8192));

    static {
        for (int i = 0; i < padding.length; i++) {
            padding[i] = " ".repeat(i);
        }
    }

    public static StringBuilder borrowBuilder() {
        return (StringBuilder) BuilderPool.borrow();
    }

    /**
     * Gives the builder's text; the builder goes back to the pool only when at most 8192 chars.
     */
    public static String releaseBuilder(StringBuilder builder) {
        String text = builder.toString();
        if (builder.length() <= 8192) {
            builder.delete(0, builder.length());
            BuilderPool.release(builder);
        }
        return text;
    }
}
