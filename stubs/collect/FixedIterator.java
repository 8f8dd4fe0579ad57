// Stand-in for Guava's UnmodifiableListIterator.
package collect;

import fa.c0_2;

import java.util.ListIterator;

/**
 * An unmodifiable iterator (c0_2) that also walks back.
 */
public final class FixedIterator<E> extends c0_2<E> implements ListIterator<E> {

    private final ListIterator<E> items;

    FixedIterator(ListIterator<E> items) {
        super(items);
        this.items = items;
    }

    @Override
    public boolean hasPrevious() {
        return items.hasPrevious();
    }

    @Override
    public E previous() {
        return items.previous();
    }

    @Override
    public int nextIndex() {
        return items.nextIndex();
    }

    @Override
    public int previousIndex() {
        return items.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(E e) {
        throw new UnsupportedOperationException();
    }
}
