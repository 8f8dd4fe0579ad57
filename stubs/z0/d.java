// Stand-in for androidx.dynamicanimation's AnimationHandler (shrunk z0.d): runs the running
// animations (b) once per frame through DispatchTask kind 26.
package z0;

import android.os.Build;
import android.support.v4.media.session.r_2;
import android.view.Choreographer;

import app.tasks.DispatchTask;

import java.util.ArrayList;

public class d {
    static final ThreadLocal<d> instance = new ThreadLocal<>();

    // Delayed start times by animation.
    public final p.i<f_2, Long> a = new p.i<>();
    public final ArrayList<f_2> b = new ArrayList<>();
    // The frame callback dispatcher: m is this handler.
    public final r_2 c = new r_2(this, null, null);
    public final DispatchTask d = new DispatchTask(this, 26);
    public final c_2 e = new c_2();
    // Set when b holds nulled slots.
    public boolean f;
    public float g = 1.0F;
    public final e_2 h = new e_2(this);

    public void a(f_2 animation) {
        if (b.size() == 0) {
            ((Choreographer) e.a).postFrameCallback(new h4.c_2(d, 1));
            if (Build.VERSION.SDK_INT >= 33) {
                g = android.animation.ValueAnimator.getDurationScale();
                h.b();
            }
        }
        if (!b.contains(animation)) {
            b.add(animation);
        }
    }
}
