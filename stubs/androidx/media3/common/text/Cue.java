// Stand-in for media3's Cue and Cue.Builder: a cue's text or bitmap and where it shows.
package androidx.media3.common.text;

import android.graphics.Bitmap;
import android.text.Layout;

public class Cue {

    public static final float DIMEN_UNSET = -Float.MAX_VALUE;
    public static final int LINE_TYPE_FRACTION = 0;
    public static final int LINE_TYPE_NUMBER = 1;

    public final CharSequence text;
    public final Bitmap bitmap;
    public final Layout.Alignment textAlignment;
    public final float line;
    public final int lineType;
    public final float position;
    public final float size;

    Cue(Builder builder) {
        this.text = builder.text;
        this.bitmap = builder.bitmap;
        this.textAlignment = builder.textAlignment;
        this.line = builder.line;
        this.lineType = builder.lineType;
        this.position = builder.position;
        this.size = builder.size;
    }

    public static class Builder {

        public CharSequence text;
        public Bitmap bitmap;
        public Layout.Alignment textAlignment;
        public float line = DIMEN_UNSET;
        /**
         * The line type starts as LINE_TYPE_NUMBER in this stub, unlike media3, whose Builder
         * starts it unset.
         */
        public int lineType = LINE_TYPE_NUMBER;
        public float position = DIMEN_UNSET;
        public float size = DIMEN_UNSET;

        public Cue build() {
            return new Cue(this);
        }
    }
}
