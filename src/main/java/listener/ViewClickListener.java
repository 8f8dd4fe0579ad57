package listener;

import android.app.Dialog;
import android.view.View;

import app.ui.dialog.InfoCallback;
import app.ui.dialog.ViewStateHelper;

/**
 * A click listener whose kind decides what the target is and what a click does.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                // The info dialog's url: the dialog closes and the activity shares the url.
                ViewStateHelper helper = (ViewStateHelper) target;
                ((Dialog) helper.pendingRemovals).dismiss();
                ((InfoCallback) helper.idToKey).onShare((String) helper.title);
                break;
            }
            default:
                break;
        }
    }
}
