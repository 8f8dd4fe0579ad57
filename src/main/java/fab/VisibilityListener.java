package fab;

/**
 * Told when a floating action button is shown or hidden.
 */
public interface VisibilityListener {
}
