// Stand-in for androidx.activity's ActivityResultLauncher (shrunk c_2): launches for a result from its activity.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public class c_2 {

    public final Activity activity;
    public final int requestCode;

    public c_2(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void a(Intent input) {
        activity.startActivityForResult(input, requestCode);
    }
}
