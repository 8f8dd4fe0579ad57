package app.ui.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * When the dialog shows: spreads the sheet across the screen and puts the D-pad focus in the
 * fragment's content.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final BaseDialogFragment fragment;
    public final BottomSheetDialog dialog;

    public DialogShowListener(BaseDialogFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = fragment.getView();
        if (view != null) {
            view.requestFocus();
        }
    }
}
