// Stand-in for recyclerview's ViewBoundsCheck.Callback.
package recycler;

import android.view.View;

public interface BoundsCallback {

    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
