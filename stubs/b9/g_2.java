// Stand-in for androidx.dynamicanimation's MassState (shrunk b9.g_2): a spring's value and speed.
package b9;

public class g_2 {
    public float a;
    public float b;
}
