// Stand-in for Guava's ImmutableCollection.Builder: collects the elements of an immutable collection.
package collect;

public abstract class CollectionBuilder {

    public abstract CollectionBuilder add(Object element);
}
