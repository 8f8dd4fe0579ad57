// Stand-in for Guava's ImmutableList (shrunk fa.h0_2).
package fa;

import java.util.AbstractList;
import java.util.Collections;

public abstract class h0_2<E> extends AbstractList<E> {

    // The empty list's iterator.
    public static final c0_2 m = new c0_2(Collections.emptyIterator());
}
