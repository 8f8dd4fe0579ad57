// Stand-in for androidx.dynamicanimation's SpringForce: a damped spring toward the final position.
package androidx.dynamicanimation.animation;

public class SpringForce {
    // Value and velocity thresholds under which the spring is at rest.
    public double mValueThreshold = 0.75;
    public double mVelocityThreshold = 0.75 * 62.5;
    public double mFinalPosition;
    /**
     * Plain field with no check; androidx's setStiffness rejects values not above zero.
     */
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;

    public SpringForce(float finalPosition) {
        this.mFinalPosition = finalPosition;
    }

    /**
     * The value and velocity after elapsed milliseconds from the given ones.
     */
    public DynamicAnimation.MassState updateValues(double lastValue, double lastVelocity, long elapsed) {
        double t = elapsed / 1000.0;
        double x = lastValue - mFinalPosition;
        double w = Math.sqrt(stiffness);
        double z = dampingRatio;
        double value;
        double velocity;
        if (z > 1) {
            double root = w * Math.sqrt(z * z - 1);
            double plus = -z * w + root;
            double minus = -z * w - root;
            double b = (minus * x - lastVelocity) / (minus - plus);
            double a = x - b;
            value = a * Math.exp(minus * t) + b * Math.exp(plus * t);
            velocity = a * minus * Math.exp(minus * t) + b * plus * Math.exp(plus * t);
        } else if (z == 1) {
            double a = x;
            double b = lastVelocity + w * x;
            value = (a + b * t) * Math.exp(-w * t);
            velocity = (a + b * t) * Math.exp(-w * t) * -w + b * Math.exp(-w * t);
        } else {
            double damped = w * Math.sqrt(1 - z * z);
            double sin = (z * w * x + lastVelocity) / damped;
            value = Math.exp(-z * w * t) * (x * Math.cos(damped * t) + sin * Math.sin(damped * t));
            velocity = value * -w * z + Math.exp(-z * w * t) * (-damped * x * Math.sin(damped * t) + damped * sin * Math.cos(damped * t));
        }
        // A fresh MassState per call, where androidx reuses one held by the spring.
        DynamicAnimation.MassState result = new DynamicAnimation.MassState();
        result.mValue = (float) (value + mFinalPosition);
        result.mVelocity = (float) velocity;
        return result;
    }
}
