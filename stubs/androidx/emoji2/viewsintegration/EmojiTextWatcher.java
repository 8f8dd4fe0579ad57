// Stand-in for emoji2's EmojiTextWatcher.
package androidx.emoji2.viewsintegration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches an EditText's text and keeps the count of edits made to it.
 */
public class EmojiTextWatcher implements TextWatcher {

    public final EditText editText;
    public int edits;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        edits++;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
