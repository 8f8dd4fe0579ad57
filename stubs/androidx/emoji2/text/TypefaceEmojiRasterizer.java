// Stand-in for androidx.emoji2.text.TypefaceEmojiRasterizer (emoji2): mCache holds the emoji's flags.
package androidx.emoji2.text;

public class TypefaceEmojiRasterizer {

    public final int mCache;

    public TypefaceEmojiRasterizer(int cache) {
        this.mCache = cache;
    }
}
