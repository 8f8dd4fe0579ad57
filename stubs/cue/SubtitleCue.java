// Stand-in for media3's Cue: a cue's text or bitmap and where it shows.
package cue;

import android.graphics.Bitmap;
import android.text.Layout;

public class SubtitleCue {

    public static final float UNSET = -Float.MAX_VALUE;
    public static final int LINE_TYPE_FRACTION = 0;
    public static final int LINE_TYPE_NUMBER = 1;

    public final CharSequence text;
    public final Bitmap bitmap;
    public final Layout.Alignment textAlignment;
    public final float line;
    public final int lineType;
    public final float position;
    public final float size;

    SubtitleCue(CueBuilder builder) {
        this.text = builder.text;
        this.bitmap = builder.bitmap;
        this.textAlignment = builder.textAlignment;
        this.line = builder.line;
        this.lineType = builder.lineType;
        this.position = builder.position;
        this.size = builder.size;
    }
}
