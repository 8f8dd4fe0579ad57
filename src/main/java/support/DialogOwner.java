package support;

import android.content.DialogInterface;

/**
 * Acts on the button of a dialog it asked for.
 */
public interface DialogOwner extends DialogInterface.OnClickListener {
}
