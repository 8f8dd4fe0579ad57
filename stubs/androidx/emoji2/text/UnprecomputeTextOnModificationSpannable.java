// Stand-in for androidx.emoji2.text.UnprecomputeTextOnModificationSpannable (emoji2): spans go to the wrapped text.
package androidx.emoji2.text;

import android.text.Spannable;

public class UnprecomputeTextOnModificationSpannable {

    public final Spannable mDelegate;

    public UnprecomputeTextOnModificationSpannable(Spannable delegate) {
        this.mDelegate = delegate;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        mDelegate.setSpan(span, start, end, flags);
    }
}
