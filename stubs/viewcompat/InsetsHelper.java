// Stand-in for androidx core's ViewCompat insets request.
package viewcompat;

import android.view.View;

public final class InsetsHelper {

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
