// Stand-in for recyclerview's AsyncDifferConfig: its item callback.
package androidx.recyclerview.widget;

public class AsyncDifferConfig {
    public final Object mDiffCallback;

    public AsyncDifferConfig(Object diffCallback) {
        this.mDiffCallback = diffCallback;
    }
}
