/*
 * Appends a number to a prefix; the value comes first, so appendInt(5, "n") gives "n5".
 */
package text;

public final class StringJoin {

    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }
}
