// Stand-in for media3's Cue.Builder.
package cue;

import android.graphics.Bitmap;
import android.text.Layout;

public class CueBuilder {

    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public float line = SubtitleCue.UNSET;
    public int lineType = SubtitleCue.LINE_TYPE_NUMBER;
    public float position = SubtitleCue.UNSET;
    public float size = SubtitleCue.UNSET;

    public SubtitleCue build() {
        return new SubtitleCue(this);
    }
}
