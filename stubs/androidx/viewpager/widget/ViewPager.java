// Stand-in for androidx's ViewPager, as the frame that hands window insets to its children.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import app.core.WrapperHolder;

/**
 * A frame that hands window insets to all its children and keeps the smallest left over.
 */
public class ViewPager extends FrameLayout {

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, new WrapperHolder(this));
    }
}
