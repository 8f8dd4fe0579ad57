// Stand-in for androidx.dynamicanimation's FrameCallbackScheduler (shrunk z0.c_2): its
// Choreographer in a.
package z0;

import android.view.Choreographer;

public class c_2 {
    public final Object a = Choreographer.getInstance();
}
