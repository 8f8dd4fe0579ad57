package util;

public final class TextUtil {

    /**
     * Cuts the last count characters (a trailing separator) off the text.
     */
    public static String format(int count, String text) {
        return text.length() < count ? "" : text.substring(0, text.length() - count);
    }
}
