package collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a FixedList; remove is not supported.
 */
public final class FixedIterator<E> implements Iterator<E> {

    private final FixedList<E> list;
    private int index;

    FixedIterator(FixedList<E> list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.items.length;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return (E) list.items[index++];
    }
}
