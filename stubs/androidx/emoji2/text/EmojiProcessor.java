// Stand-in for androidx.emoji2.text.EmojiProcessor, for its EmojiProcessCallback: handleEmoji handles one emoji, getResult gives the result.
package androidx.emoji2.text;

public class EmojiProcessor {

    public interface EmojiProcessCallback {

        boolean handleEmoji(CharSequence text, int start, int end, TypefaceEmojiRasterizer metadata);

        Object getResult();
    }
}
