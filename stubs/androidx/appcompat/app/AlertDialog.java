// Stand-in for androidx appcompat's AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends AppCompatDialog {

    public AlertDialog(Context context) {
        super(context);
    }
}
