// Stand-in for androidx.dynamicanimation's FrameCallbackScheduler: its Choreographer.
package androidx.dynamicanimation.animation;

import android.view.Choreographer;

public class FrameCallbackScheduler {
    public final Object mChoreographer = Choreographer.getInstance();
}
