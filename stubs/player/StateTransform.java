// Stand-in for media3's state update function: the new value from the old.
package player;

public interface StateTransform {

    Object apply(Object value);
}
