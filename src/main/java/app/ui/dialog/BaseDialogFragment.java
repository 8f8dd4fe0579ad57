/*
 * Base class for bottom-sheet dialog fragments. Subclasses supply a view binding and two hooks,
 * and every lifecycle override here is final. onCreateView inflates through createBinding and
 * returns its root, and onViewCreated then calls onPrepare followed by onReady. onCreateDialog
 * attaches a DialogShowListener, sets the window to resize for the soft keyboard and copies the
 * activity's fullscreen flag. onStart turns off enforced navigation-bar contrast on Android Q and
 * later.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseDialogFragment extends BottomSheetDialogFragment {

    /**
     * Called on every onCreateView, and the root of the returned binding becomes the fragment's
     * view, so returning null throws a NullPointerException there.
     */
    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public void onPrepare() {
    }

    public void onReady() {
    }

    public boolean shouldDismissOnBack() {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createBinding(inflater, container).getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // setNavigationBarContrastEnforced exists only from API 29, so older devices skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Dialog dialog = getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                dialog.getWindow().setNavigationBarContrastEnforced(false);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding's views already exist at this point, and onPrepare always runs before
        // onReady.
        onPrepare();
        onReady();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogShowListener(this, dialog));

        // With no attached activity, or with either window missing, the dialog comes back with
        // only the show listener set and without the soft-input mode or fullscreen flag.
        Activity activity = getActivity();
        if (activity == null) {
            return dialog;
        }

        Window dialogWindow = dialog.getWindow();
        Window activityWindow = activity.getWindow();
        if (activityWindow == null || dialogWindow == null) {
            return dialog;
        }

        int activityFlags = activityWindow.getAttributes().flags;
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Keep the dialog fullscreen when the activity is.
        if ((activityFlags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return dialog;
    }
}
