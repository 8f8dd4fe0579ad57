// Stand-in for androidx's ViewPager, as the frame that hands window insets to its children.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.WrapperHolder;

import viewcompat.ViewHelper;

/**
 * A frame that hands window insets to all its children and keeps the smallest left over.
 */
public class InsetsFrame extends FrameLayout {

    public InsetsFrame(Context context) {
        this(context, null);
    }

    public InsetsFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewHelper.setOnApplyWindowInsetsListener(this, new WrapperHolder(this));
    }
}
