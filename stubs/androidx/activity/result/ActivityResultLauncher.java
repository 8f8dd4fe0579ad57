// Stand-in for androidx.activity's ActivityResultLauncher: launches for a result from its activity.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public class ActivityResultLauncher {

    public final Activity activity;
    public final int requestCode;

    public ActivityResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void launch(Intent input) {
        activity.startActivityForResult(input, requestCode);
    }
}
