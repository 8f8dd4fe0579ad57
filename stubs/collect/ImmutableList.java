// Stand-in for Guava's ImmutableList, on the shrunk RegularImmutableList (fa.z0_2) that holds the array.
package collect;

import fa.z0_2;

import java.util.Collection;
import java.util.Collections;

public class ImmutableList extends z0_2<Object> {
    public static final ImmutableIterator EMPTY_ITERATOR = new ImmutableIterator(Collections.emptyList());

    ImmutableList(Object[] items) {
        super(items);
    }

    public static ImmutableList copyOf(Collection<?> items) {
        return items instanceof ImmutableList ? (ImmutableList) items : new ImmutableList(items.toArray());
    }

    public ImmutableIterator immutableIterator() {
        return new ImmutableIterator(this);
    }
}
