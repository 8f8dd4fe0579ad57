// Stand-in for recyclerview's AsyncListDiffer diff pass: the old and new lists and the differ's config.
package diff;

import java.util.List;

public class DiffSnapshot {
    public final List<?> oldItems;
    public final List<?> newItems;
    public final Owner owner;

    public DiffSnapshot(List<?> oldItems, List<?> newItems, Owner owner) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.owner = owner;
    }

    // The differ that started the pass.
    public static class Owner {
        public final Config settings;

        public Owner(Config settings) {
            this.settings = settings;
        }
    }

    // The differ's config: its item callback.
    public static class Config {
        public final Object callback;

        public Config(Object callback) {
            this.callback = callback;
        }
    }
}
