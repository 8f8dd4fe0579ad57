package binding;

/**
 * A view binding under another name: d5.a_2 holds the getRoot() contract.
 */
public interface RootBinding extends d5.a_2 {
}
