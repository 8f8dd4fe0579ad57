package binding;

/**
 * A view binding; the root comes from d5.a_2.
 */
public interface ViewBinding extends d5.a_2 {
}
