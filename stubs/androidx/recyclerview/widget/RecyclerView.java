// Stand-in for androidx's RecyclerView: a plain view, as the bindings hold it, that tells of detached children;
// its LayoutManager (child and padding lookups) and LayoutParams (margins and the item decorations' insets).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class RecyclerView extends FrameLayout {

    // told when a child is detached
    public final ArrayList<View.OnAttachStateChangeListener> childListeners = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void dispatchChildDetached(View child) {
        for (View.OnAttachStateChangeListener listener : childListeners) {
            listener.onViewDetachedFromWindow(child);
        }
    }

    public static class LayoutManager {

        public final RecyclerView mRecyclerView;
        // width, taken from the recycler when it is attached
        public int mWidth;

        public LayoutManager(RecyclerView recyclerView) {
            this.mRecyclerView = recyclerView;
            this.mWidth = recyclerView.getWidth();
        }

        public static int getDecoratedLeft(View child) {
            return child.getLeft() - ((LayoutParams) child.getLayoutParams()).mDecorInsets.left;
        }

        public static int getDecoratedRight(View child) {
            return child.getRight() + ((LayoutParams) child.getLayoutParams()).mDecorInsets.right;
        }

        public int getPaddingLeft() {
            return mRecyclerView.getPaddingLeft();
        }

        public int getPaddingRight() {
            return mRecyclerView.getPaddingRight();
        }

        public View getChildAt(int index) {
            return mRecyclerView.getChildAt(index);
        }
    }

    // frame layout params, as the RecyclerView stand-in lays its children out as a frame
    public static class LayoutParams extends FrameLayout.LayoutParams {

        public final Rect mDecorInsets = new Rect();

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
