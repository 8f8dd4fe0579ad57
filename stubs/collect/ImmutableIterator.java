// Stand-in for Guava's UnmodifiableIterator, on its shrunk form (fa.c0_2).
package collect;

import fa.c0_2;

import java.util.List;

public class ImmutableIterator extends c0_2<Object> {

    ImmutableIterator(List<?> list) {
        super((java.util.Iterator<Object>) list.iterator());
    }
}
