// Stand-in for emoji2's EmojiCompat, for its SpanFactory.
package androidx.emoji2.text;

public class EmojiCompat {

    /**
     * Makes the spans that draw emoji.
     */
    public static class SpanFactory {
    }
}
