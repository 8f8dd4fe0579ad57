package emoji;

/**
 * Makes the spans that draw emoji.
 */
public class EmojiFactory {
}
