package solver;

public class Variable {
    public final String name;
    /**
     * One strength per goal level.
     */
    public final float[] goalStrengths = new float[9];

    public Variable(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
