// Stand-in for androidx.dynamicanimation's SpringForce (shrunk z0.g_2): a damped spring toward
// the final position i.
package z0;

public class g_2 {
    // Value and velocity thresholds under which the spring is at rest.
    public double d = 0.75;
    public double e = 0.75 * 62.5;
    public double i;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;

    public g_2(float finalPosition) {
        this.i = finalPosition;
    }

    /**
     * The value and velocity after elapsed milliseconds from the given ones.
     */
    public b9.g_2 c(double lastValue, double lastVelocity, long elapsed) {
        double t = elapsed / 1000.0;
        double x = lastValue - i;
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
        b9.g_2 result = new b9.g_2();
        result.a = (float) (value + i);
        result.b = (float) velocity;
        return result;
    }
}
