// Stand-in for Guava's ImmutableList statics: its shared empty list.
package collect;

public final class ListDefaults {
    public static final EmptyList EMPTY = new EmptyList();
}
