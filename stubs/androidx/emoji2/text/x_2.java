// Stand-in for androidx.emoji2.text.TypefaceEmojiRasterizer (emoji2): c holds the emoji's flags.
package androidx.emoji2.text;

public class x_2 {

    public final int c;

    public x_2(int c) {
        this.c = c;
    }
}
