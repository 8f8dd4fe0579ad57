// Stand-in for androidx.emoji2.text.TypefaceEmojiSpan (emoji2): the span that draws one emoji.
package androidx.emoji2.text;

public class TypefaceEmojiSpan {

    public final TypefaceEmojiRasterizer mRasterizer;

    public TypefaceEmojiSpan(TypefaceEmojiRasterizer rasterizer) {
        this.mRasterizer = rasterizer;
    }
}
