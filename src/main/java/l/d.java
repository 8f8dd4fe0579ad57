package l;

/**
 * A shared string helper of the shrunk build.
 */
public final class d {

    // The prefix followed by the number.
    public static String f(int value, String prefix) {
        return prefix + value;
    }
}
