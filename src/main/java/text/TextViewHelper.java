/*
 * Holds one TextView in a final field for helpers that work on it.
 */
package text;

import android.widget.TextView;

public class TextViewHelper {

    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
