package animation;

/**
 * A value that a keyframe callback hands back for every frame.
 */
public class AnimationValue {
}
