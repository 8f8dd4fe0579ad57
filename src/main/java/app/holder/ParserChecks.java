package app.holder;

public final class ParserChecks {

    /**
     * Throws IllegalArgumentException with the message when the input is not as expected.
     */
    public static void checkInput(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
