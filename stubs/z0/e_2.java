// Stand-in for androidx.dynamicanimation's DurationScaleChangeListener (shrunk z0.e_2): keeps
// the handler's duration scale (g) in step with the system's animator duration scale.
package z0;

import android.animation.ValueAnimator;

public class e_2 implements ValueAnimator.DurationScaleChangeListener {
    public final d handler;

    public e_2(d handler) {
        this.handler = handler;
    }

    public void b() {
        ValueAnimator.registerDurationScaleChangeListener(this);
    }

    // Unregister.
    public void a() {
        ValueAnimator.unregisterDurationScaleChangeListener(this);
    }

    @Override
    public void onChanged(float scale) {
        handler.g = scale;
    }
}
