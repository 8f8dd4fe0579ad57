// Stand-in for androidx.recyclerview's RecyclerView.LayoutManager (shrunk a_2): child and padding lookups.
package androidx.recyclerview.widget;

import android.view.View;

import recycler.RecyclerLayoutParams;

public class a_2 {

    public final RecyclerView recyclerView;
    // width, taken from the recycler when it is attached
    public int n;

    public a_2(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.n = recyclerView.getWidth();
    }

    /**
     * getDecoratedLeft.
     */
    public static int B(View child) {
        return child.getLeft() - ((RecyclerLayoutParams) child.getLayoutParams()).decorInsets.left;
    }

    /**
     * getDecoratedRight.
     */
    public static int E(View child) {
        return child.getRight() + ((RecyclerLayoutParams) child.getLayoutParams()).decorInsets.right;
    }

    /**
     * getPaddingLeft.
     */
    public int I() {
        return recyclerView.getPaddingLeft();
    }

    /**
     * getPaddingRight.
     */
    public int J() {
        return recyclerView.getPaddingRight();
    }

    /**
     * getChildAt.
     */
    public View v(int index) {
        return recyclerView.getChildAt(index);
    }
}
