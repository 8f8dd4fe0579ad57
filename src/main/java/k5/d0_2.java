package k5;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A view that c() takes off the screen.
 */
public class d0_2 extends FrameLayout {

    public d0_2(Context context) {
        super(context);
    }

    public void c() {
        setVisibility(GONE);
    }
}
