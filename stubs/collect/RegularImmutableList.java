// Stand-in for Guava's RegularImmutableList: an immutable list over an array.
package collect;

public class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0]);

    RegularImmutableList(Object[] array) {
        super(array);
    }
}
