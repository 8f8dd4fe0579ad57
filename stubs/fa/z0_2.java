// Stand-in for Guava's RegularImmutableList (shrunk fa.z0_2): a list over a fixed array.
package fa;

public class z0_2<E> extends h0_2<E> {

    public static final z0_2 p = new z0_2(new Object[0]);

    private final Object[] items;

    public z0_2(Object[] items) {
        this.items = items.clone();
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
}
