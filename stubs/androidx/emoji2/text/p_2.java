// Stand-in for androidx.emoji2.text.EmojiProcessor's process callback (emoji2): k handles one emoji, e gives the result.
package androidx.emoji2.text;

public interface p_2 {

    boolean k(CharSequence text, int start, int end, x_2 metadata);

    Object e();
}
