package recycler;

import android.graphics.Rect;
import android.widget.FrameLayout;

/**
 * A recycler child's layout params: margins and the item decorations' insets. Frame layout
 * params, as the recycler stand-in lays its children out as a frame.
 */
public class RecyclerLayoutParams extends FrameLayout.LayoutParams {

    public final Rect decorInsets = new Rect();

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
}
