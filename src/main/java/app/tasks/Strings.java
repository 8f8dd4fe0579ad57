/*
 * Shorthand for ResUtil.getString, turning a resource id into text.
 */
package app.tasks;

public final class Strings {

    public static String get(int resId) {
        return ResUtil.getString(resId);
    }
}
