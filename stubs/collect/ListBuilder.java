// Stand-in for Guava's ImmutableList.Builder: the elements added so far, in order.
package collect;

import java.util.Arrays;

public class ListBuilder extends CollectionBuilder {
    public Object[] contents;
    public int size;

    public ListBuilder(int expectedSize) {
        contents = new Object[expectedSize];
    }

    @Override
    public ListBuilder add(Object element) {
        if (element == null) throw new NullPointerException("at index " + size);
        if (size == contents.length) contents = Arrays.copyOf(contents, Math.max(4, size * 2));
        contents[size++] = element;
        return this;
    }
}
