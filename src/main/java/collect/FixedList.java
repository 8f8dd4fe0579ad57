package collect;

import fa.h0_2;

import java.util.Collection;

/**
 * An immutable list (h0_2) holding a copy of what it was made from.
 */
public final class FixedList<E> extends h0_2<E> {

    private final Object[] items;

    private FixedList(Object[] items) {
        this.items = items;
    }

    public static <E> FixedList<E> copyOf(Collection<? extends E> source) {
        return new FixedList<>(source.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public FixedIterator<E> listIterator(int index) {
        return new FixedIterator<>(super.listIterator(index));
    }
}
