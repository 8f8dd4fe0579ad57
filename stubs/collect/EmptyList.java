// Stand-in for Guava's empty immutable list.
package collect;

import java.util.AbstractList;

public final class EmptyList extends AbstractList<Object> {

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("index " + index + ", size 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
