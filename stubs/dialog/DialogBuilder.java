// Stand-in for Material Components' MaterialAlertDialogBuilder, built on the framework's builder.
package dialog;

import android.app.AlertDialog;
import android.content.Context;

public class DialogBuilder extends AlertDialog.Builder {

    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
