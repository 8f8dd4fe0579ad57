// Stand-in for androidx's ViewPager2: child views are its pages; setCurrentItem(int) moves to a page.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager2 extends FrameLayout {
    public boolean mUserInputEnabled = true;
    int mCurrentItem;

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        mCurrentItem = Math.max(0, Math.min(item, getChildCount() - 1));
    }

    /**
     * The accessibility provider: the pager whose pages it moves.
     */
    public static class PageAwareAccessibilityProvider {
        public Object pager;
    }
}
