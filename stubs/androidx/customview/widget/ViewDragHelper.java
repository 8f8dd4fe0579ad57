// Stand-in for androidx.customview's ViewDragHelper: settles a view to a left edge.
package androidx.customview.widget;

import android.view.View;
import android.widget.OverScroller;

public class ViewDragHelper {
    public final View view;
    private final OverScroller scroller;

    public ViewDragHelper(View view) {
        this.view = view;
        this.scroller = new OverScroller(view.getContext());
    }

    // Smooth slide of the view to the left edge.
    public void smoothSlideViewTo(int left) {
        scroller.startScroll(view.getLeft(), 0, left - view.getLeft(), 0);
    }

    // Continue settling: moves the view one step; true while it still moves.
    public boolean continueSettling() {
        boolean more = scroller.computeScrollOffset();
        view.offsetLeftAndRight(scroller.getCurrX() - view.getLeft());
        if (more && scroller.getCurrX() == scroller.getFinalX()) {
            scroller.abortAnimation();
            more = false;
        }
        return more;
    }
}
