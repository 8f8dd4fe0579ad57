// Stand-in for androidx.customview's ViewDragHelper (shrunk y0.d): settles a view to a left edge.
package y0;

import android.view.View;
import android.widget.OverScroller;

public class d {
    public final View view;
    private final OverScroller scroller;

    public d(View view) {
        this.view = view;
        this.scroller = new OverScroller(view.getContext());
    }

    // Smooth slide of the view to the left edge.
    public void g(int left) {
        scroller.startScroll(view.getLeft(), 0, left - view.getLeft(), 0);
    }

    // Continue settling: moves the view one step; true while it still moves.
    public boolean f() {
        boolean more = scroller.computeScrollOffset();
        view.offsetLeftAndRight(scroller.getCurrX() - view.getLeft());
        if (more && scroller.getCurrX() == scroller.getFinalX()) {
            scroller.abortAnimation();
            more = false;
        }
        return more;
    }
}
