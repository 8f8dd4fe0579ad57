package resource;

/**
 * A decoded resource held for its users.
 */
public class HeldResource {
    public final Object value;

    public HeldResource(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
