// Stand-in for androidx.dynamicanimation's AnimationHandler: runs the running animations (mAnimationCallbacks) once
// per frame through DispatchTask kind 26.
package androidx.dynamicanimation.animation;

import android.animation.ValueAnimator;
import android.os.Build;
import android.support.v4.media.session.r_2;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;

import app.tasks.DispatchTask;

import java.util.ArrayList;

public class AnimationHandler {
    static final ThreadLocal<AnimationHandler> sAnimatorHandler = new ThreadLocal<>();

    // Delayed start times by animation.
    public final SimpleArrayMap<SpringAnimation, Long> mDelayedCallbackStartTime = new SimpleArrayMap<>();
    public final ArrayList<SpringAnimation> mAnimationCallbacks = new ArrayList<>();
    // The frame callback dispatcher: m is this handler.
    public final r_2 mCallbackDispatcher = new r_2(this, null, null);
    public final DispatchTask mRunnable = new DispatchTask(this, 26);
    public final FrameCallbackScheduler mScheduler = new FrameCallbackScheduler();
    // Set when mAnimationCallbacks holds nulled slots.
    public boolean mListDirty;
    public float mDurationScale = 1.0F;
    public final DurationScaleChangeListener33 mDurationScaleChangeListener = new DurationScaleChangeListener33(this);

    /**
     * Takes no delay argument, unlike androidx's addAnimationFrameCallback, so this method never
     * records a start time in mDelayedCallbackStartTime.
     */
    public void addAnimationFrameCallback(SpringAnimation animation) {
        if (mAnimationCallbacks.size() == 0) {
            ((Choreographer) mScheduler.mChoreographer).postFrameCallback(new h4.c_2(mRunnable, 1));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mDurationScale = ValueAnimator.getDurationScale();
                mDurationScaleChangeListener.register();
            }
        }
        if (!mAnimationCallbacks.contains(animation)) {
            mAnimationCallbacks.add(animation);
        }
    }

    // Keeps the handler's duration scale in step with the system's animator duration scale.
    public static class DurationScaleChangeListener33 implements ValueAnimator.DurationScaleChangeListener {
        public final AnimationHandler handler;

        public DurationScaleChangeListener33(AnimationHandler handler) {
            this.handler = handler;
        }

        public void register() {
            ValueAnimator.registerDurationScaleChangeListener(this);
        }

        public void unregister() {
            ValueAnimator.unregisterDurationScaleChangeListener(this);
        }

        @Override
        public void onChanged(float scale) {
            handler.mDurationScale = scale;
        }
    }
}
