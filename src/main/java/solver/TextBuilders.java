/*
 * Creates StringBuilders that start with text; builderJoining("a", "b") starts with "ab".
 */
package solver;

public final class TextBuilders {

    public static StringBuilder builderFrom(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderJoining(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
