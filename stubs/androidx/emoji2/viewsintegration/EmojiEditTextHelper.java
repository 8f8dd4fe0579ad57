// Stand-in for emoji2's EmojiEditTextHelper: bound to the edit text it serves.
package androidx.emoji2.viewsintegration;

import android.widget.EditText;

public class EmojiEditTextHelper {
    public final EditText editText;

    public EmojiEditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
