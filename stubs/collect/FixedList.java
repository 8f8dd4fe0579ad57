// Stand-in for Guava's ImmutableList as copyOf makes it (a RegularImmutableList, fa.z0_2).
package collect;

import fa.z0_2;

import java.util.Collection;

/**
 * An immutable list (z0_2) holding a copy of what it was made from.
 */
public final class FixedList<E> extends z0_2<E> {

    private FixedList(Object[] items) {
        super(items);
    }

    public static <E> FixedList<E> copyOf(Collection<? extends E> source) {
        return new FixedList<>(source.toArray());
    }

    @Override
    public FixedIterator<E> listIterator(int index) {
        return new FixedIterator<>(super.listIterator(index));
    }
}
