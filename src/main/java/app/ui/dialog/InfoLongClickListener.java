/*
 * Puts one string held by a ViewStateHelper on the system clipboard as plain text with an empty
 * label. The kind picks which field is copied, and the helper's idToKey serves as the Context that
 * supplies the clipboard service.
 */
package app.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Copies an info dialog text to the clipboard: kind 0 the url, kind 1 the headers.
 */
public final class InfoLongClickListener implements View.OnLongClickListener {

    public final ViewStateHelper helper;
    public final int kind;

    public InfoLongClickListener(ViewStateHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        // Any kind other than 0 copies storage, not only kind 1.
        String text = (String) (kind == 0 ? helper.title : helper.storage);
        ClipboardManager clipboard = (ClipboardManager) ((Context) helper.idToKey).getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        // Returning true marks the long click as consumed.
        return true;
    }
}
