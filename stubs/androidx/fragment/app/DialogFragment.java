// Stand-in for androidx.fragment's DialogFragment: whether it shows as a dialog, and that dialog.
package androidx.fragment.app;

import android.app.Dialog;

public class DialogFragment extends Fragment {
    public boolean mShowsDialog = true;
    public Dialog mDialog;
}
