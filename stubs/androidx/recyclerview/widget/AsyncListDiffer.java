// Stand-in for recyclerview's AsyncListDiffer: its config, and the diff pass that submitList starts (DiffSnapshot).
package androidx.recyclerview.widget;

import java.util.List;

public class AsyncListDiffer {
    public final AsyncDifferConfig mConfig;

    public AsyncListDiffer(AsyncDifferConfig config) {
        this.mConfig = config;
    }

    // The diff pass: the old and new lists and the differ that started it.
    public static class DiffSnapshot {
        public final List<?> oldItems;
        public final List<?> newItems;
        public final AsyncListDiffer owner;

        public DiffSnapshot(List<?> oldItems, List<?> newItems, AsyncListDiffer owner) {
            this.oldItems = oldItems;
            this.newItems = newItems;
            this.owner = owner;
        }
    }
}
