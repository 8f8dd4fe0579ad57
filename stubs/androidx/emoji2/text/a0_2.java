// Stand-in for androidx.emoji2.text.UnprecomputeTextOnModificationSpannable (emoji2): spans go to the wrapped text.
package androidx.emoji2.text;

import android.text.Spannable;

public class a0_2 {

    public final Spannable a;

    public a0_2(Spannable a) {
        this.a = a;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        a.setSpan(span, start, end, flags);
    }
}
