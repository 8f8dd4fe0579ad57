// Stand-in for androidx.emoji2.text.EmojiProcessor, for its EmojiProcessCallback: k handles one emoji, e gives the result.
package androidx.emoji2.text;

public class EmojiProcessor {

    public interface EmojiProcessCallback {

        boolean k(CharSequence text, int start, int end, TypefaceEmojiRasterizer metadata);

        Object e();
    }
}
