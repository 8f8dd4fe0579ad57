// Stand-in for androidx.dynamicanimation's OnAnimationEndListener: told when a spring (f_2) ends,
// with its final value and velocity.
package z0;

public interface b_2 {
    void a(f_2 animation, boolean canceled, float value, float velocity);
}
