// Stand-in for Guava's UnmodifiableIterator: walks a list; remove is not supported.
package collect;

import java.util.Iterator;
import java.util.List;

public class ImmutableIterator implements Iterator<Object> {
    final List<?> list;
    int index;

    ImmutableIterator(List<?> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        return list.get(index++);
    }
}
