// Stand-in for Guava's UnmodifiableIterator (shrunk fa.c0_2): an iterator without remove.
package fa;

import java.util.Iterator;

public class c0_2<E> implements Iterator<E> {

    private final Iterator<E> items;

    public c0_2(Iterator<E> items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public E next() {
        return items.next();
    }
}
