package support;

import android.content.Context;
import android.content.DialogInterface;

import com.yoyo.android.tv.R;

/**
 * A title and a message, with a button for the owner to act on.
 */
public class MessageDialog extends BaseDialog {

    public MessageDialog(Context context, String title, String message, DialogInterface.OnClickListener owner) {
        super(context);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(R.string.update), owner);
    }
}
