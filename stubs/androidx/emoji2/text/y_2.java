// Stand-in for androidx.emoji2.text.TypefaceEmojiSpan (emoji2): the span that draws one emoji.
package androidx.emoji2.text;

public class y_2 {

    public final x_2 a;

    public y_2(x_2 a) {
        this.a = a;
    }
}
