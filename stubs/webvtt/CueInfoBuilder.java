// Stand-in for media3's WebvttCueInfoBuilder: a WebVTT cue's settings, with WebVTT's defaults (centred, full width).
package webvtt;

import android.text.Layout;

import cue.CueBuilder;
import cue.SubtitleCue;

public class CueInfoBuilder extends CueBuilder {

    public CueInfoBuilder() {
        textAlignment = Layout.Alignment.ALIGN_CENTER;
        size = 1.0f;
    }

    /**
     * An unset position follows the alignment: start 0, centre 0.5, end 1.
     */
    public CueBuilder toCueBuilder() {
        if (position == SubtitleCue.UNSET) {
            position = textAlignment == Layout.Alignment.ALIGN_NORMAL ? 0f
                    : textAlignment == Layout.Alignment.ALIGN_OPPOSITE ? 1f : 0.5f;
        }
        return this;
    }
}
