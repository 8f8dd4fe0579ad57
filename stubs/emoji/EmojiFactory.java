// Stand-in for emoji2's EmojiCompat.SpanFactory.
package emoji;

/**
 * Makes the spans that draw emoji.
 */
public class EmojiFactory {
}
