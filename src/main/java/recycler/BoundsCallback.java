package recycler;

import android.view.View;

/**
 * The bounds a recycler's view bounds check works with.
 */
public interface BoundsCallback {

    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
