// Stand-in for androidx.dynamicanimation's SpringAnimation (shrunk z0.f_2): springs a view's
// property toward k.i, one DispatchTask kind 26 frame at a time.
package z0;

import android.util.Property;
import android.view.View;

import java.util.ArrayList;

public class f_2 {
    // Velocity and value.
    public float a;
    public float b;
    // Whether the start value is set, and whether the animation runs.
    public boolean c;
    public boolean f;
    // The last frame's time; 0 before the first frame.
    public long g;
    public final ArrayList<b_2> i = new ArrayList<>();
    public final z0.g_2 k;
    // A final position waiting for the next frame, and a request to jump to the end.
    public float l = Float.MAX_VALUE;
    public boolean m;
    private final View target;
    private final Property<View, Float> property;

    public f_2(View target, Property<View, Float> property, float finalPosition) {
        this.target = target;
        this.property = property;
        this.k = new z0.g_2(finalPosition);
    }

    // The handler of this thread.
    public static d b() {
        if (d.instance.get() == null) {
            d.instance.set(new d());
        }
        return d.instance.get();
    }

    public void c(float value) {
        property.set(target, value);
    }

    // Start.
    public void d() {
        if (f) return;
        f = true;
        if (!c) {
            b = property.get(target);
            c = true;
        }
        b().a(this);
    }

    // Animate to a new final position: taken on the next frame while running.
    public void e(float finalPosition) {
        if (f) {
            l = finalPosition;
        } else {
            k.i = finalPosition;
            d();
        }
    }
}
