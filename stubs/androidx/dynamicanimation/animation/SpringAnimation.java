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
    public boolean f;
    // The last frame's time; 0 before the first frame.
    public long mLastFrameTime;
    public final ArrayList<DynamicAnimation.OnAnimationEndListener> i = new ArrayList<>();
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
    public static AnimationHandler b() {
        if (AnimationHandler.sAnimatorHandler.get() == null) {
            AnimationHandler.sAnimatorHandler.set(new AnimationHandler());
        }
        return AnimationHandler.sAnimatorHandler.get();
    }

    public void setPropertyValue(float value) {
        property.set(target, value);
    }

    // Start.
    public void d() {
        if (f) return;
        f = true;
        if (!mStartValueIsSet) {
            mValue = property.get(target);
            mStartValueIsSet = true;
        }
        b().addAnimationFrameCallback(this);
    }

    // Animate to a new final position: taken on the next frame while running.
    public void e(float finalPosition) {
        if (f) {
            mPendingPosition = finalPosition;
        } else {
            mSpring.mFinalPosition = finalPosition;
            d();
        }
    }
}
