// Stand-in for Guava's ImmutableList: a list that cannot change once made.
package collect;

import java.util.AbstractList;
import java.util.Collection;

public abstract class ImmutableList extends AbstractList<Object> {
    public static final ImmutableIterator EMPTY_ITERATOR = new ImmutableIterator(java.util.Collections.emptyList());

    public static ImmutableList copyOf(Collection<?> items) {
        return items instanceof ImmutableList ? (ImmutableList) items : new RegularImmutableList(items.toArray());
    }

    public ImmutableIterator immutableIterator() {
        return new ImmutableIterator(this);
    }
}
