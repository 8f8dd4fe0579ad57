// Stand-in for recyclerview's RecyclerView.LayoutParams: margins and the item decorations' insets.
package recycler;

import android.graphics.Rect;
import android.widget.FrameLayout;

// frame layout params, as the RecyclerView stand-in lays its children out as a frame
public class RecyclerLayoutParams extends FrameLayout.LayoutParams {

    public final Rect decorInsets = new Rect();

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
}
