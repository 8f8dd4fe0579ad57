// Stand-in for androidx.dynamicanimation's SpringAnimation: springs a view's property toward
// mSpring.mFinalPosition, one DispatchTask kind 26 frame at a time.
package androidx.dynamicanimation.animation;

import android.util.Property;
import android.view.View;

import java.util.ArrayList;

public class SpringAnimation {
    // Velocity and value.
    public float mVelocity;
    public float mValue;
    // Whether the start value is set, and whether the animation runs.
    public boolean mStartValueIsSet;
    public boolean mRunning;
    // The last frame's time; 0 before the first frame.
    public long mLastFrameTime;
    public final ArrayList<DynamicAnimation.OnAnimationEndListener> mEndListeners = new ArrayList<>();
    public final SpringForce mSpring;
    // A final position waiting for the next frame, and a request to jump to the end.
    public float mPendingPosition = Float.MAX_VALUE;
    public boolean mEndRequested;
    private final View target;
    private final Property<View, Float> property;

    public SpringAnimation(View target, Property<View, Float> property, float finalPosition) {
        this.target = target;
        this.property = property;
        this.mSpring = new SpringForce(finalPosition);
    }

    // The handler of this thread.
    public static AnimationHandler getAnimationHandler() {
        if (AnimationHandler.sAnimatorHandler.get() == null) {
            AnimationHandler.sAnimatorHandler.set(new AnimationHandler());
        }
        return AnimationHandler.sAnimatorHandler.get();
    }

    public void setPropertyValue(float value) {
        property.set(target, value);
    }

    // Start.
    public void start() {
        if (mRunning) return;
        mRunning = true;
        if (!mStartValueIsSet) {
            mValue = property.get(target);
            mStartValueIsSet = true;
        }
        getAnimationHandler().addAnimationFrameCallback(this);
    }

    // Animate to a new final position: taken on the next frame while running.
    public void animateToFinalPosition(float finalPosition) {
        if (mRunning) {
            mPendingPosition = finalPosition;
        } else {
            mSpring.mFinalPosition = finalPosition;
            start();
        }
    }
}
