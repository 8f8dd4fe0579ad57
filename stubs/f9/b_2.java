// Stand-in for Material Components' MaterialAlertDialogBuilder (shrunk f9.b_2).
package f9;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class b_2 {

    private final Context context;
    private View view;

    public b_2(Context context, int overrideThemeResId) {
        this.context = context;
    }

    // Sets the dialog's content view.
    public b_2 g(View view) {
        this.view = view;
        return this;
    }

    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog(context);
        if (view != null) {
            dialog.setContentView(view);
        }
        return dialog;
    }
}
