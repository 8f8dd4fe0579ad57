// Stand-in for androidx.biometric's FingerprintDialogFragment: its help text and the reset back to the prompt.
package androidx.biometric;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.yoyo.android.tv.R;

public class FingerprintDialogFragment extends DialogFragment {
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public TextView mHelpMessageView;
    public final Runnable mResetDialogRunnable = () -> {
        if (mHelpMessageView != null) mHelpMessageView.setText(R.string.fingerprint_dialog_touch_sensor);
    };
}
