// Stand-in for Material Components' MaterialAlertDialogBuilder (shrunk f9.b_2).
package f9;

import android.content.Context;
import android.view.View;

import g.g_2;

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

    public g_2 create() {
        g_2 dialog = new g_2(context);
        if (view != null) {
            dialog.setContentView(view);
        }
        return dialog;
    }
}
