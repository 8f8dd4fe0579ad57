/*
 * Common AlertDialog base that MessageDialog and the app's other dialogs extend.
 */
package support;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's dialogs.
 */
public class BaseDialog extends AlertDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
