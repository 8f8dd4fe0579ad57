// Stand-in for emoji2's EmojiEditTextHelper: bound to the edit text it serves.
package input;

import android.widget.EditText;

public class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
