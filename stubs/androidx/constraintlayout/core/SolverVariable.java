// Stand-in for ConstraintLayout's SolverVariable.
package androidx.constraintlayout.core;

public class SolverVariable {
    public final String name;
    /**
     * One strength per goal level.
     */
    public final float[] goalStrengthVector = new float[9];

    public SolverVariable(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
