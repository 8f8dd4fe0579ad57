// Stand-in for Material Components' FloatingActionButton.OnVisibilityChangedListener.
package fab;

public interface VisibilityListener {
}
