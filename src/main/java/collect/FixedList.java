package collect;

import java.util.Collection;

/**
 * A list that cannot change once made.
 */
public final class FixedList<E> {

    final Object[] items;

    private FixedList(Object[] items) {
        this.items = items;
    }

    public static <E> FixedList<E> copyOf(Collection<? extends E> source) {
        return new FixedList<>(source.toArray());
    }

    public FixedIterator<E> listIterator(int index) {
        return new FixedIterator<>(this, index);
    }
}
