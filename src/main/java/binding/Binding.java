package binding;

/**
 * A view binding: getRoot() as in d5.a_2.
 */
public interface Binding extends d5.a_2 {
}
