package helper;

/**
 * Holds what a task works on (a dialog, a callback) while it is there; value goes null when it is gone.
 */
public class Reference {
    public Object value;

    public Reference(Object value) {
        this.value = value;
    }
}
