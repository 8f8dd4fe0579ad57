// Stand-in for androidx's RecyclerView: a plain view, as the bindings hold it, that tells of detached children.
package androidx.recyclerview.widget;

import android.content.Context;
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

    /**
     * dispatchChildDetached.
     */
    public void r(View child) {
        for (View.OnAttachStateChangeListener listener : childListeners) {
            listener.onViewDetachedFromWindow(child);
        }
    }
}
