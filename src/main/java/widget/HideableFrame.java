package widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A view that hide() takes off the screen.
 */
public class HideableFrame extends FrameLayout {

    public HideableFrame(Context context) {
        super(context);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
