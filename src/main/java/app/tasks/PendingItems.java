package app.tasks;

import java.util.ArrayList;

/**
 * A helper holding pending items; clear() drops them.
 */
public class PendingItems {
    public final ArrayList<Object> items = new ArrayList<>();

    public void clear() {
        items.clear();
    }
}
