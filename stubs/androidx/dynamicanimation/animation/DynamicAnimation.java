// Stand-in for androidx.dynamicanimation's DynamicAnimation, for its OnAnimationEndListener (told
// when a spring ends, with its final value and velocity) and MassState (a spring's value and speed).
package androidx.dynamicanimation.animation;

public class DynamicAnimation {

    public interface OnAnimationEndListener {
        void onAnimationEnd(SpringAnimation animation, boolean canceled, float value, float velocity);
    }

    public static class MassState {
        public float mValue;
        public float mVelocity;
    }
}
